/*
 * Holds the cover card's three text views, which a subclass looks up, and fills them from a
 * CourseItem; the teacher and classroom go through format strings rather than straight into the
 * views.
 */
package com.belnevia.course.views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belnevia.course.CourseDetailActivity_;

import unnamed.CourseItem;
import unnamed.R;

/**
 * A card of the cover flow: one course's name, teacher and classroom.
 */
public class CourseCoverView extends FrameLayout {
    /**
     * Left null by this class and set by the subclass after inflating, so setCourse must not run
     * before that.
     */
    protected TextView nameView;
    protected TextView teacherView;
    protected TextView classroomView;

    public CourseCoverView(Context context) {
        super(context);
    }

    public void setCourse(CourseItem course) {
        nameView.setText(course.getCourseName());
        teacherView.setText(getContext().getString(R.string.course_teacher_hint, course.getTeacher()));
        classroomView.setText(getContext().getString(R.string.course_classroom_hint, course.getClassroom()));
    }

    public void showCourseDetail(CourseItem course) {
        // Opens the detail screen for the course passed in, which need not be the one last shown
        // by setCourse.
        CourseDetailActivity_.createBuilder(getContext()).withCourse(course).start();
    }
}
