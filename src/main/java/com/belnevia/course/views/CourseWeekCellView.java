package com.belnevia.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

import unnamed.CourseItem;

public class CourseWeekCellView extends FrameLayout {
    public CourseWeekCellView(Context context) { super(context); }
    public void setCourse(CourseItem course) { }
    public void addCourse(CourseItem course) { }
    public boolean hasMultipleCourses() { return false; }
    public List<CourseItem> getCourses() { return null; }
    public void showDetail() { }
}
