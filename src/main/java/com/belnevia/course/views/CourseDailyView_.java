package com.belnevia.course.views;

import android.content.Context;
import android.widget.LinearLayout;

import unnamed.ViewFactory;

public class CourseDailyView_ extends LinearLayout implements ViewFactory.ItemView {
    public CourseDailyView_(Context context) { super(context); }
    @Override public void bind(Object data) { }
}
