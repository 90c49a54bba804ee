package com.belnevia.course.views;

import android.content.Context;
import android.widget.LinearLayout;

import unnamed.ViewFactory;

public class CourseSearchDetailView_ extends LinearLayout implements ViewFactory.ItemView {
    public CourseSearchDetailView_(Context context) { super(context); }
    @Override public void bind(Object data) { }
}
