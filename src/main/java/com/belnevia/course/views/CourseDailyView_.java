/*
 * Row of the daily list for one lesson slot. bind receives a list of CourseItem, keeps it, and
 * fills the row from its first entry, showing the more label only when the list holds several. A
 * tap opens the detail screen directly for a single course; otherwise it shows CourseMoreDialog
 * beside this row with the whole list, and the course picked there opens its detail.
 */
package com.belnevia.course.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevia.course.CourseDetailActivity_;

import java.util.List;

import unnamed.CourseItem;
import unnamed.CourseMoreAdapter;
import unnamed.CourseMoreDialog;
import unnamed.R;
import unnamed.ViewFactory;

/**
 * A lesson of the day holding the courses that start there. It shows the first course; a tap
 * opens its detail, or, when several share the row, the more dialog to pick one.
 */
public class CourseDailyView_ extends LinearLayout implements ViewFactory.ItemView, View.OnClickListener {

    private final TextView nameView;
    private final TextView lessonView;
    private final TextView classroomView;
    private final TextView moreView;
    /**
     * Replaced on every bind and read by onClick, so a reused row opens the courses it shows now.
     */
    private List<CourseItem> courses;

    public CourseDailyView_(Context context) {
        super(context);
        // Orientation, background and padding are set before inflating, so the inflated children
        // sit inside the padding.
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.course_cell);
        int padding = getResources().getDimensionPixelSize(R.dimen.course_daily_padding);
        setPadding(padding, padding, padding, padding);
        inflate(context, R.layout.view_course_daily, this);
        nameView = (TextView) findViewById(R.id.course_daily_name);
        lessonView = (TextView) findViewById(R.id.course_daily_lesson);
        classroomView = (TextView) findViewById(R.id.course_daily_classroom);
        moreView = (TextView) findViewById(R.id.course_daily_more);
        setOnClickListener(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bind(Object data) {
        // Unchecked cast: data must be a non-empty list of CourseItem, since the first entry is
        // read at once.
        courses = (List<CourseItem>) data;
        CourseItem course = courses.get(0);
        nameView.setText(course.getCourseName());
        lessonView.setText(getContext().getString(R.string.course_lesson_simple_hint, course.getBt(), course.getEt()));
        classroomView.setText(getContext().getString(R.string.course_classroom_hint, course.getClassroom()));
        // The count text is set even for one course and merely hidden below; with three courses
        // the string receives 3.
        moreView.setText(getContext().getString(R.string.course_daily_more, courses.size()));
        moreView.setVisibility(courses.size() > 1 ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // A single course needs no choice, so the dialog is skipped.
        if (courses.size() == 1) {
            showDetail(courses.get(0));
            return;
        }
        CourseMoreDialog dialog = new CourseMoreDialog(getContext(), R.style.CourseMoreDialog);
        // show() first: the dialog's views come from its onCreate.
        dialog.show();
        // getLocationOnScreen fills x at index 0 and y at index 1; only y is passed, to place the
        // dialog level with this row.
        int[] location = new int[2];
        getLocationOnScreen(location);
        dialog.show(location[1], courses, 0, new CourseMoreAdapter.OnCourseSelectedListener() {
            @Override
            public void onSelected(CourseItem course) {
                showDetail(course);
            }
        });
    }

    /**
     * Shared by both branches of onClick, so a lone course and a picked one open the same way.
     */
    private void showDetail(CourseItem course) {
        CourseDetailActivity_.createBuilder(getContext()).withCourse(course).start();
    }
}
