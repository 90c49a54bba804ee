package com.belnevia.course.views;

import android.content.Context;

public class CourseWeekCellView_ extends CourseWeekCellView {
    public CourseWeekCellView_(Context context) { super(context); }
    public static CourseWeekCellView_ build(Context context) { return new CourseWeekCellView_(context); }
}
