package com.belnevia.course;

import android.content.Context;

import unnamed.ActivityBuilder;
import unnamed.TermInfo;

public final class CourseSettingsActivity_ extends CourseBaseActivity {
    public static CourseSettingsActivityBuilder intent(Context context) { return new CourseSettingsActivityBuilder(context); }
    public static class CourseSettingsActivityBuilder extends ActivityBuilder<CourseSettingsActivityBuilder> {
        public CourseSettingsActivityBuilder(Context context) { super(context, CourseSettingsActivity_.class); }
        public CourseSettingsActivityBuilder userTerm(TermInfo userTerm) { return super.put("user_term", userTerm); }
    }
}
