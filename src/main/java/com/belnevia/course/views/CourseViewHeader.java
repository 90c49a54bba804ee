/*
 * Builds one centred single-line label per weekday of the given term, each with an equal share of
 * the width, so the names line up over the week grid's columns.
 */
package com.belnevia.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.CourseFormatter;
import unnamed.CourseUtils;
import unnamed.TermInfo;

/**
 * The names of the term's weekdays, one over each column of the week grid.
 */
public class CourseViewHeader extends LinearLayout {
    public CourseViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUserTerm(TermInfo term) {
        // Old labels go first, so calling setUserTerm again for another term replaces them instead
        // of adding more.
        removeAllViews();
        for (int weekday : CourseUtils.getWeekList(getContext(), term)) {
            TextView name = new TextView(getContext());
            name.setText(CourseFormatter.formatWeek(getContext(), weekday));
            name.setGravity(Gravity.CENTER);
            name.setSingleLine();
            name.setTextSize(12);
            addView(name, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
