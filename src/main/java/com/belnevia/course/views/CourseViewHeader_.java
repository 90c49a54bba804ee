package com.belnevia.course.views;

import android.content.Context;
import android.util.AttributeSet;

public class CourseViewHeader_ extends CourseViewHeader {
    public CourseViewHeader_(Context context, AttributeSet attrs) { super(context, attrs); }
}
