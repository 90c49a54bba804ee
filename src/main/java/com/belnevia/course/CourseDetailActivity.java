/*
 * Shows one course and lets the user add it to, or remove it from, the local timetable.
 * showCourseInfo fills the views and sets the action button, whose label then doubles as the
 * screen's state. toggleCourse reads that label to choose between an immediate join request and a
 * confirmed delete request. onSuccess applies the server's answer to the CourseDao store and flips
 * the button. It also raises the "course_changed" preference flag and posts a CourseChangedEvent
 * so list screens can redraw.
 */
package com.belnevia.course;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belnevia.scc.api.open.curriculum.TCourse;
import com.belnevia.widget.titlebar.TitleBar;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import unnamed.AlertDialogHelper;
import unnamed.CourseChangedEvent;
import unnamed.CourseDao;
import unnamed.CourseFormatter;
import unnamed.CourseItem;
import unnamed.LoadingHelper;
import unnamed.PrefsHelper;
import unnamed.R;
import unnamed.ResponseParser;
import unnamed.ToastUtils;

public class CourseDetailActivity extends CourseBaseActivity {

    TextView nameView;

    TextView teacherView;

    TextView classroomView;

    TextView scheduleView;

    TextView commentView;

    TextView timeView;

    ViewGroup timeContainer;

    Button actionButton;

    /**
     * Course being shown; the delete request and its success handler read it, while the join
     * handler works on the course parsed from the response.
     */
    TCourse course;

    /**
     * Needs course and titleBar to be set before it runs.
     */
    void showCourseInfo() {
        String kbid = course.getKbid();
        String courseName = course.getCourseName();
        String teacher = course.getTeacher();
        // The schedule line uses getWeeksName when it has text and otherwise formats the weeks
        // list with CourseFormatter.formatWeeks.
        String time = getString(R.string.course_detail_hint, CourseFormatter.formatWeek(this, course.getWeek().getValue()),
                course.getBt(), course.getEt(),
                TextUtils.isEmpty(course.getWeeksName()) ? CourseFormatter.formatWeeks(course.getWeeks()) : course.getWeeksName());
        String classroom = course.getClassroom();
        titleBar.setTitleName(courseName);
        nameView.setText(courseName);
        teacherView.setText(teacher);
        scheduleView.setText(time);
        classroomView.setText(classroom);

        // Three button states: a course not stored locally gets a green add button; a stored one
        // that isSystemCourse reports true for gets a red delete button; any other stored course
        // hides the button, so it cannot be toggled here.
        if (CourseDao.hasCourse(this, kbid)) {
            if (CourseDao.isSystemCourse(this, kbid)) {
                actionButton.setText(R.string.course_delete_course);
                actionButton.setBackgroundResource(R.drawable.course_com_bt_red_btn);
            } else {
                actionButton.setVisibility(View.GONE);
            }
        } else {
            actionButton.setText(R.string.course_add);
            actionButton.setBackgroundResource(R.drawable.course_com_bt_green_btn);
        }
        if (!TextUtils.isEmpty(course.getCourseTime())) {
            commentView.setText(getString(R.string.course_detail_comment, course.getCourseTime()));
        } else {
            commentView.setVisibility(View.GONE);
        }
    }

    void toggleCourse() {
        // The button text is the only record of whether the course is joined, so this comparison
        // must use the same string resource that showCourseInfo and onSuccess set.
        if (getString(R.string.course_add).equals(actionButton.getText().toString())) {
            Map<String, Object> params = new HashMap<String, Object>();
            LoadingHelper.show(this);
            params.put("kbid", course.getKbid());
            params.put("classNo", course.getClassNo());
            params.put("year", course.getYear());
            params.put("term", course.getTerm());
            // Adding asks no confirmation; the loading indicator opened above is closed in
            // onSuccess or onFailure.
            post("/oCurriculumService?_m=joinCourse", this, params);
        } else {
            AlertDialogHelper.Builder builder = new AlertDialogHelper.Builder(this);
            builder.setTitle(getResources().getString(R.string.delete_title));
            builder.setMessage(R.string.course_delete_message);
            builder.setPositiveButton(getResources().getString(R.string.delete_ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Map<String, Object> params = new HashMap<String, Object>();
                            LoadingHelper.show(CourseDetailActivity.this);
                            params.put("kbid", course.getKbid());
                            params.put("classNo", course.getClassNo());
                            // Deleting sends only kbid and classNo, while the join request also
                            // sends year and term.
                            post("/oCurriculumService?_m=deleteCourse", CourseDetailActivity.this, params);
                            dialog.dismiss();
                        }
                    });
            builder.setNegativeButton(getResources().getString(R.string.delete_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        }
    }

    @Override
    public void onSuccess(String url, String data, Object... args) {
        //添加课程
        if ("/oCurriculumService?_m=joinCourse".equals(url)) {
            // The stored row is built from the course the server returns, not from the course
            // field, and is filed under the term that matches its year and term.
            TCourse course = ResponseParser.getInstance().parse(data, TCourse.class);
            CourseItem courseItem = CourseItem.fromCourse(course);
            courseItem.setTermId(CourseDao.findTermByYearAndTerm(this, course.getYear(), course.getTerm()).getId());
            CourseDao.insertCourse(this, courseItem);
            actionButton.setText(R.string.course_delete_course);
            actionButton.setBackgroundResource(R.drawable.course_com_bt_red_btn);
            ToastUtils.show(this, R.string.course_add_successfully);
            // Persisted flag that the list screens read and clear in onStart; the EventBus post
            // reaches only subscribers registered at this moment.
            PrefsHelper.putBoolean(this, "course_changed", true);
            EventBus.getDefault().post(CourseChangedEvent.create());
        }
        //删除课程
        else if ("/oCurriculumService?_m=deleteCourse".equals(url)) {
            // Every local row with this kbid is removed.
            CourseDao.deleteCoursesByKbid(this, course.getKbid());
            actionButton.setText(R.string.course_add);
            actionButton.setBackgroundResource(R.drawable.course_com_bt_green_btn);
            ToastUtils.show(this, R.string.course_remove_successfully);
            PrefsHelper.putBoolean(this, "course_changed", true);
            EventBus.getDefault().post(CourseChangedEvent.create());
        }
        // Runs for every url that reaches this method, closing the indicator opened by either
        // request.
        LoadingHelper.dismiss();
    }

    @Override
    public void onFailure(String url, int errorCode, String message, Object... args) {
        super.onFailure(url, errorCode, message, args);
        LoadingHelper.dismiss();
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(3);
    }

}
