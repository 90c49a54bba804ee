/*
 * Search result row for one TCourse. The constructor inflates the layout inside fixed padding and
 * looks up five text views. bind fills the name, teacher, a time line and the classroom, and shows
 * the added mark when CourseDao holds the course's kbid. A tap opens the detail screen for the
 * course bound last.
 */
package com.belnevia.course.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevia.course.CourseDetailActivity_;
import com.belnevia.scc.api.open.curriculum.TCourse;

import unnamed.CourseDao;
import unnamed.CourseFormatter;
import unnamed.R;
import unnamed.ViewFactory;

/**
 * A search result row of one course time; a tap opens the course's detail.
 */
public class CourseSearchDetailView_ extends LinearLayout implements ViewFactory.ItemView, View.OnClickListener {

    private final TextView nameView;

    private final TextView teacherView;

    private final TextView timeView;

    private final TextView classroomView;

    private final TextView addedView;

    /**
     * Set by bind; onClick opens whichever course was bound last, so a reused row follows its new
     * data.
     */
    private TCourse course;

    public CourseSearchDetailView_(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The side padding is the same as in the simple search row; only the top and bottom
        // padding differ between the two row kinds.
        int side = getResources().getDimensionPixelSize(R.dimen.course_search_padding);
        int top = getResources().getDimensionPixelSize(R.dimen.course_search_detail_padding);
        setPadding(side, top, side, top);
        inflate(context, R.layout.view_course_search_detail, this);
        nameView = (TextView) findViewById(R.id.course_search_detail_name);
        teacherView = (TextView) findViewById(R.id.course_search_detail_teacher);
        timeView = (TextView) findViewById(R.id.course_search_detail_time);
        classroomView = (TextView) findViewById(R.id.course_search_detail_classroom);
        addedView = (TextView) findViewById(R.id.course_search_detail_added);
        setOnClickListener(this);
    }

    @Override
    public void bind(Object data) {
        course = (TCourse) data;
        Context context = getContext();
        nameView.setText(course.getCourseName());
        teacherView.setText(context.getString(R.string.course_teacher_hint, course.getTeacher()));
        // The time line joins the weekday name, the first and last lesson, and the weeks; getWeek
        // must not be null here, since getValue is called on it.
        timeView.setText(context.getString(R.string.course_detail_hint, CourseFormatter.formatWeek(context, course.getWeek().getValue()),
                course.getBt(), course.getEt(),
                TextUtils.isEmpty(course.getWeeksName()) ? CourseFormatter.formatWeeks(course.getWeeks()) : course.getWeeksName()));
        classroomView.setText(context.getString(R.string.course_classroom_hint, course.getClassroom()));
        // Read on every bind: the list screens redraw their rows after the detail screen changes
        // the timetable.
        addedView.setVisibility(CourseDao.hasCourse(context, course.getKbid()) ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View view) {
        CourseDetailActivity_.createBuilder(getContext()).withCourse(course).start();
    }
}
