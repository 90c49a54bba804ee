/*
 * Search result row for a TCourseName, built as a bare TextView with no layout: padding, text size
 * and colour are set in code, bind sets the name, and a tap opens CourseNoActivity_ with the bound
 * course name.
 */
package com.belnevia.course.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.belnevia.course.CourseNoActivity_;
import com.belnevia.scc.api.open.curriculum.TCourseName;

import unnamed.R;
import unnamed.ViewFactory;

/**
 * A search result row of one course name; a tap opens that course's times.
 */
public class CourseSearchSimpleView_ extends TextView implements ViewFactory.ItemView, View.OnClickListener {

    private TCourseName courseName;

    public CourseSearchSimpleView_(Context context) {
        super(context);
        int side = getResources().getDimensionPixelSize(R.dimen.course_search_padding);
        int top = getResources().getDimensionPixelSize(R.dimen.course_search_simple_padding);
        setPadding(side, top, side, top);
        // getDimension already returns pixels, so the size is given in COMPLEX_UNIT_PX; the
        // default unit, sp, would scale the value a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.course_search_simple_text));
        setTextColor(getResources().getColor(R.color.course_text_primary));
        setOnClickListener(this);
    }

    @Override
    public void bind(Object data) {
        courseName = (TCourseName) data;
        setText(courseName.getCourseName());
    }

    @Override
    public void onClick(View view) {
        // Passes the whole TCourseName, whose course number, year and term pick the course times
        // to list.
        CourseNoActivity_.createBuilder(getContext()).withCourseName(courseName).start();
    }
}
