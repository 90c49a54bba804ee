/*
 * Row view for a lesson of the day with no course; the layout is inflated once in the constructor,
 * and bind only changes the number text.
 */
package com.belnevia.course.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.R;
import unnamed.ViewFactory;

/**
 * A lesson of the day with no course: shows the lesson's number.
 */
public class CourseDailyEmptyView_ extends LinearLayout implements ViewFactory.ItemView {

    private final TextView numberView;

    public CourseDailyEmptyView_(Context context) {
        super(context);
        inflate(context, R.layout.view_course_daily_empty, this);
        numberView = (TextView) findViewById(R.id.course_daily_empty_number);
    }

    @Override
    public void bind(Object data) {
        // String.valueOf accepts any object, so an Integer 3 shows as "3" and null shows as
        // "null".
        numberView.setText(String.valueOf(data));
    }
}
