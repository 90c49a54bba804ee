/*
 * Inflates the grid cell's layout into this view, then looks up the name, classroom and
 * multiple-mark views that the base class writes to.
 */
package com.belnevia.course.views;

import android.content.Context;
import android.widget.TextView;

import unnamed.R;

/**
 * Inflates the cell's layout and looks up its children.
 */
public class CourseWeekCellView_ extends CourseWeekCellView {
    public CourseWeekCellView_(Context context) {
        super(context);
        inflate(context, R.layout.view_course_week_cell, this);
        nameView = (TextView) findViewById(R.id.course_week_cell_name);
        classroomView = (TextView) findViewById(R.id.course_week_cell_classroom);
        // Kept as a plain View, since only its visibility changes.
        multipleMark = findViewById(R.id.course_week_cell_multiple);
    }

    public static CourseWeekCellView_ build(Context context) {
        return new CourseWeekCellView_(context);
    }
}
