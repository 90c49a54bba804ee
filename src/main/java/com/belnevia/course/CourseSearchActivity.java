/*
 * Searches the current term's courses and pages through the results. searchCourses rebuilds the
 * query from the keyword box, termInfo and an optional week and lesson filter, then picks
 * searchMode. Mode 1 asks queryCourseTime for course time entries, and any other mode asks
 * queryCourseName for course names. requestCourses reads searchMode whenever a page is sent and
 * onSuccess parses by url, so pull-up pages follow the last search.
 */
package com.belnevia.course;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.scc.api.open.curriculum.TCourseNamePage;
import com.belnevia.scc.api.open.curriculum.TCoursePage;
import com.belnevia.scc.api.open.curriculum.TCourseQuery;
import com.belnevia.widget.titlebar.TitleBar;
import com.belnevia.widget.views.DynamicEmptyView;

import java.util.HashMap;
import java.util.Map;

import unnamed.AlertDialogHelper;
import unnamed.CourseFormatter;
import unnamed.CourseResultAdapter;
import unnamed.CourseSearchBuilder;
import unnamed.KeyboardUtils;
import unnamed.LoadingHelper;
import unnamed.Paginator;
import unnamed.PrefsHelper;
import unnamed.R;
import unnamed.ResponseParser;
import unnamed.TermInfo;

public class CourseSearchActivity extends CourseBaseActivity {

    TextView hintView;

    TextView lessonView;

    /**
     * Formatted by CourseFormatter.formatWeek and sent as the query's week only when lession is
     * non-zero.
     */
    int week;

    /**
     * Zero means no lesson filter; confirmClearLesson sets it back to zero.
     */
    int lession;

    TermInfo termInfo;

    EditText keywordInput;

    PullToRefreshListView listView;

    DynamicEmptyView dynamicEmptyView;

    ImageButton clearButton;

    CourseSearchBuilder converter;

    Paginator paging;

    /**
     * 1 sends queryCourseTime, any other value sends queryCourseName; only searchCourses changes
     * it.
     */
    int searchMode = 1;

    TCourseQuery query;

    private CourseResultAdapter adapter;

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(3);
        titleBar.setTitleName(R.string.course_add_course);
    }

    void initList() {
        listView.setEmptyView(dynamicEmptyView);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                searchCourses();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up keeps the current query and mode and only moves its offset to the
                // paginator's next position.
                query.setOffset(paging.getOffset());
                loadCourses(query);
            }
        });
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        LayoutAnimationController lac = new LayoutAnimationController(anim);
        listView.getRefreshableView().setLayoutAnimation(lac);
        adapter = new CourseResultAdapter(this, converter.createSearchConfig());
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any drag or fling hides the soft keyboard; reaching the idle state does nothing.
                if (scrollState != SCROLL_STATE_IDLE) {
                    KeyboardUtils.hide(CourseSearchActivity.this, keywordInput);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // The first search runs as soon as the list is ready, so termInfo must already be set.
        searchCourses();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Same read-and-clear flag as the course-name list: whichever screen starts first after a
        // change clears it.
        if (PrefsHelper.getBoolean(this, "course_changed")) {
            PrefsHelper.putBoolean(this, "course_changed", false);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void searchCourses() {
        query = new TCourseQuery();
        query.setKeyword(keywordInput.getText().toString());
        query.setYear(termInfo.getYear());
        query.setTerm(termInfo.getTerm());
        // Example: lession 3 with week 2 shows the lesson banner and sends week 2, lesson 3 to
        // queryCourseTime; lession 0 with keyword "math" hides it and sends only the keyword to
        // queryCourseTime; lession 0 with an empty box sends queryCourseName.
        if (lession != 0) {
            lessonView.setText(getString(R.string.course_current_lession, CourseFormatter.formatWeek(this, week), lession));
            lessonView.setVisibility(View.VISIBLE);
            searchMode = 1;
            hintView.setText(R.string.course_search_list_hint);
            query.setWeek(week);
            query.setLesson(lession);
        } else {
            if (!TextUtils.isEmpty(keywordInput.getText())) {
                lessonView.setVisibility(View.GONE);
                searchMode = 1;
                hintView.setText(R.string.course_search_list_hint);
            } else {
                lessonView.setVisibility(View.GONE);
                searchMode = 0;
                hintView.setText(R.string.course_search_course_hint);
            }
        }
        // Reset comes after the filters, so the new query takes the paginator's fresh page size
        // and offset.
        paging.reset();
        query.setLimit(paging.getPageSize());
        query.setOffset(paging.getOffset());
        loadCourses(query);
    }

    void loadCourses(TCourseQuery query) {
        dynamicEmptyView.showLoading();
        requestCourses(query);
    }

    void requestCourses(TCourseQuery query) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("courseQuery", query);
        // Read at send time, so a page request uses the endpoint of the most recent searchCourses.
        if (searchMode == 1) {
            post("/oCurriculumService?_m=queryCourseTime", this, params);
        } else {
            post("/oCurriculumService?_m=queryCourseName", this, params);
        }
    }

    void confirmClearLesson() {
        AlertDialogHelper.Builder builder = new AlertDialogHelper.Builder(this);
        builder.setTitle(getResources().getString(R.string.delete_title));
        builder.setMessage(getResources().getString(R.string.course_search_condition_time_message));
        builder.setPositiveButton(getResources().getString(R.string.delete_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without the lesson filter, the rerun falls to keyword or course-name
                        // mode depending on the box.
                        lession = 0;
                        // Closed in onSuccess or onFailure for either search endpoint.
                        LoadingHelper.show(CourseSearchActivity.this);
                        searchCourses();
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

    void onSearchSubmit() {
        KeyboardUtils.hide(this, keywordInput);
        LoadingHelper.show(this);
        searchCourses();
    }

    @Override
    public void onSuccess(String url, String data, Object... args) {
        if ("/oCurriculumService?_m=queryCourseTime".equals(url)) {
            TCoursePage page = ResponseParser.getInstance().parse(data, TCoursePage.class);
            // Checked before paging.advance: offset zero replaces the list, any other offset
            // appends.
            if (paging.getOffset() == 0L) {
                adapter.setList(converter.buildCourseViews(page));
            } else {
                adapter.appendList(converter.buildCourseViews(page));
            }
            adapter.notifyDataSetChanged();
            dynamicEmptyView.showEmpty();
            listView.onRefreshComplete();
            LoadingHelper.dismiss();
            paging.advance(page.getItems().size(), page.getTotalSize(), page.getTotalPage());
            if (paging.isLastPage()) {
                listView.setMore(false);
            } else {
                listView.setMore(true);
            }
        } else if ("/oCurriculumService?_m=queryCourseName".equals(url)) {
            // Course-name rows go into the same adapter, so rows of the other kind are cleared
            // only by a page at offset zero.
            TCourseNamePage page = ResponseParser.getInstance().parse(data, TCourseNamePage.class);
            if (paging.getOffset() == 0L) {
                adapter.setList(converter.buildCourseNameViews(page));
            } else {
                adapter.appendList(converter.buildCourseNameViews(page));
            }
            adapter.notifyDataSetChanged();
            dynamicEmptyView.showEmpty();
            listView.onRefreshComplete();
            LoadingHelper.dismiss();
            paging.advance(page.getItems().size(), page.getTotalSize(), page.getTotalPage());
            if (paging.isLastPage()) {
                listView.setMore(false);
            } else {
                listView.setMore(true);
            }
        }
    }

    @Override
    public void onFailure(String url, int errorCode, String message, Object... args) {
        super.onFailure(url, errorCode, message, args);
        // Only the two search endpoints reset the list state; other urls get just the base toast.
        if ("/oCurriculumService?_m=queryCourseTime".equals(url) || "/oCurriculumService?_m=queryCourseName".equals(url)) {
            dynamicEmptyView.showError();
            listView.onRefreshComplete();
            LoadingHelper.dismiss();
        }
    }

}
