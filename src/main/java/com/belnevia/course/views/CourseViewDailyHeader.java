package com.belnevia.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.TermInfo;

public class CourseViewDailyHeader extends LinearLayout {
    public CourseViewDailyHeader(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setUserTerm(TermInfo term) { }
    public void setSelect(int position) { }
}
