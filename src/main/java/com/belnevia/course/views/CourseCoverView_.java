package com.belnevia.course.views;

import android.content.Context;

public class CourseCoverView_ extends CourseCoverView {
    public CourseCoverView_(Context context) { super(context); }
    public static CourseCoverView_ build(Context context) { return new CourseCoverView_(context); }
}
