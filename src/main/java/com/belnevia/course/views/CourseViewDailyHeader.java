/*
 * setUserTerm rebuilds one equal-width label per weekday of the term, in the order CourseUtils
 * returns, and gives each a click that calls setSelect on the hosting activity with the label's
 * position. setSelect records the position and marks only that label selected, which the colour
 * state list shows. setUserTerm ends by applying the recorded position to the new labels.
 */
package com.belnevia.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.CourseFormatter;
import unnamed.CourseTermHost;
import unnamed.CourseUtils;
import unnamed.R;
import unnamed.TermInfo;

/**
 * The weekdays above the daily pager, one label per page. The current page is marked; a tap on a
 * day asks the host activity to turn to it.
 */
public class CourseViewDailyHeader extends LinearLayout {

    /**
     * Index of the marked label; it starts at 0, so the first label is marked until setSelect is
     * called.
     */
    private int selected;

    public CourseViewDailyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUserTerm(TermInfo term) {
        removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.course_daily_padding);
        for (int weekday : CourseUtils.getWeekList(getContext(), term)) {
            // getChildCount before addView gives this label's index: 0 for the first weekday, 1
            // for the next.
            final int position = getChildCount();
            TextView dayView = new TextView(getContext());
            dayView.setText(CourseFormatter.formatWeek(getContext(), weekday));
            dayView.setGravity(Gravity.CENTER);
            dayView.setSingleLine();
            dayView.setTextSize(12);
            dayView.setPadding(0, padding, 0, padding);
            // A colour state list, so the selected label changes colour with no further code.
            dayView.setTextColor(getResources().getColorStateList(R.color.course_daily_day));
            // The click casts the context to CourseTermHost, so this view must sit in an activity
            // that implements it or the cast throws.
            dayView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CourseTermHost) getContext()).setSelect(position);
                }
            });
            addView(dayView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setSelect(selected);
    }

    /**
     * Remembered, since the pager may turn before the labels are made.
     */
    public void setSelect(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            // A position past the last label marks none; with five labels, position 7 leaves all
            // of them unmarked.
            getChildAt(i).setSelected(i == position);
        }
    }
}
