/*
 * Passes the constructor straight through, so a layout can inflate this class and setUserTerm
 * behaves as in CourseViewHeader.
 */
package com.belnevia.course.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The header as the layout names it; it has no children of its own to look up.
 */
public class CourseViewHeader_ extends CourseViewHeader {
    public CourseViewHeader_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
