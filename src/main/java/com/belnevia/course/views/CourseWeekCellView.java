/*
 * Keeps the courses of one grid slot in a list. setCourse adds a course and shows its name and
 * classroom; addCourse adds one more and only shows the multiple mark. The text views are set by a
 * subclass after inflating, and showDetail opens the first course in the list.
 */
package com.belnevia.course.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belnevia.course.CourseDetailActivity_;

import java.util.ArrayList;
import java.util.List;

import unnamed.CourseItem;

/**
 * A cell of the week grid: the courses of one slot, showing the first one's name and classroom and
 * a mark when there are several.
 */
public class CourseWeekCellView extends FrameLayout {
    protected TextView nameView;
    protected TextView classroomView;
    protected View multipleMark;
    /**
     * Grows with every setCourse or addCourse and is never cleared in this class; getCourses
     * returns this same list, not a copy.
     */
    private final List<CourseItem> courses = new ArrayList<CourseItem>();

    public CourseWeekCellView(Context context) {
        super(context);
    }

    public void setCourse(CourseItem course) {
        courses.add(course);
        nameView.setText(course.getCourseName());
        classroomView.setText(course.getClassroom());
    }

    /**
     * The text keeps showing the first course; only the mark tells there are more.
     */
    public void addCourse(CourseItem course) {
        courses.add(course);
        multipleMark.setVisibility(VISIBLE);
    }

    /**
     * True from the second course on, whichever method added it.
     */
    public boolean hasMultipleCourses() {
        return courses.size() > 1;
    }

    public List<CourseItem> getCourses() {
        return courses;
    }

    public void showDetail() {
        CourseDetailActivity_.createBuilder(getContext()).withCourse(courses.get(0)).start();
    }
}
