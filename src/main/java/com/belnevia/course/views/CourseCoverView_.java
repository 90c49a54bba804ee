/*
 * Builds the cover card: the constructor inflates the card layout into this view and only then
 * looks up the three text views the base class fills.
 */
package com.belnevia.course.views;

import android.content.Context;
import android.widget.TextView;

import unnamed.R;

/**
 * Inflates the card's layout and looks up its children.
 */
public class CourseCoverView_ extends CourseCoverView {
    public CourseCoverView_(Context context) {
        super(context);
        // Inflating into this view first is what lets the findViewById calls below find the
        // children.
        inflate(context, R.layout.view_course_cover, this);
        nameView = (TextView) findViewById(R.id.course_cover_name);
        teacherView = (TextView) findViewById(R.id.course_cover_teacher);
        classroomView = (TextView) findViewById(R.id.course_cover_classroom);
    }

    public static CourseCoverView_ build(Context context) {
        return new CourseCoverView_(context);
    }
}
