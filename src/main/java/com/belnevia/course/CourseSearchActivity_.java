package com.belnevia.course;

import android.content.Context;

import unnamed.ActivityBuilder;
import unnamed.TermInfo;

public final class CourseSearchActivity_ extends CourseSearchActivity {
    public static CourseSearchActivityBuilder intent(Context context) { return new CourseSearchActivityBuilder(context); }
    public static class CourseSearchActivityBuilder extends ActivityBuilder<CourseSearchActivityBuilder> {
        public CourseSearchActivityBuilder(Context context) { super(context, CourseSearchActivity_.class); }
        public CourseSearchActivityBuilder userTerm(TermInfo userTerm) { return super.put("userTerm", userTerm); }
        public CourseSearchActivityBuilder week(int week) { return super.put("week", week); }
        public CourseSearchActivityBuilder lesson(int lesson) { return super.put("lesson", lesson); }
    }
}
