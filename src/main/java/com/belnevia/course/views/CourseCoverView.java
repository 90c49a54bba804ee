package com.belnevia.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.CourseItem;

public class CourseCoverView extends FrameLayout {
    public CourseCoverView(Context context) { super(context); }
    public void setCourse(CourseItem course) { }
    public void showCourseDetail(CourseItem course) { }
}
