/*
 * Lists the course time entries for one course name, page by page. The first load and each
 * pull-down build a fresh query from courseName and reset the Paginator. A pull-up reuses that
 * query with the paginator's next offset. Each queryCourseTime response either replaces or extends
 * the list, then advances the paginator and switches the load-more footer on or off.
 */
package com.belnevia.course;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.scc.api.open.curriculum.TCourseName;
import com.belnevia.scc.api.open.curriculum.TCoursePage;
import com.belnevia.scc.api.open.curriculum.TCourseQuery;
import com.belnevia.widget.titlebar.TitleBar;
import com.belnevia.widget.views.DynamicEmptyView;

import java.util.HashMap;
import java.util.Map;

import unnamed.CourseResultAdapter;
import unnamed.CourseSearchBuilder;
import unnamed.Paginator;
import unnamed.PrefsHelper;
import unnamed.ResponseParser;

public class CourseNoActivity extends CourseBaseActivity {

    TCourseName courseName;

    TCourseQuery query;

    PullToRefreshListView listView;

    DynamicEmptyView dynamicEmptyView;

    CourseSearchBuilder converter;

    Paginator paging;

    private CourseResultAdapter adapter;

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(3);
    }

    /**
     * Needs courseName, converter, paging and both views to be set; it ends by loading the first
     * page.
     */
    void initList() {
        titleBar.setTitleName(courseName.getCourseName());
        listView.setEmptyView(dynamicEmptyView);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                reloadCourses();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                query.setOffset(paging.getOffset());
                loadCourses(query);
            }
        });
        adapter = new CourseResultAdapter(this, converter.createSearchConfig());
        listView.setAdapter(adapter);
        reloadCourses();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The detail screen raises this flag after a join or delete; reading clears it, so only
        // the first screen to start afterwards redraws.
        if (PrefsHelper.getBoolean(this, "course_changed")) {
            PrefsHelper.putBoolean(this, "course_changed", false);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Each reload starts a new query, so no filter from the previous one carries over, and its
     * offset is taken after paging.reset().
     */
    private void reloadCourses() {
        query = new TCourseQuery();
        query.setYear(courseName.getYear());
        query.setTerm(courseName.getTerm());
        query.setCourseNo(courseName.getCourseNo());
        paging.reset();
        query.setLimit(paging.getPageSize());
        query.setOffset(paging.getOffset());
        loadCourses(query);
    }

    void loadCourses(TCourseQuery query) {
        dynamicEmptyView.showLoading();
        requestCourseTime(query);
    }

    void requestCourseTime(TCourseQuery query) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("courseQuery", query);
        post("/oCurriculumService?_m=queryCourseTime", this, params);
    }

    @Override
    public void onSuccess(String url, String data, Object... args) {
        if ("/oCurriculumService?_m=queryCourseTime".equals(url)) {
            TCoursePage page = ResponseParser.getInstance().parse(data, TCoursePage.class);
            // The offset is read before paging.advance below, so it still belongs to the request
            // being answered: offset zero replaces the list, any other offset appends.
            if (paging.getOffset() == 0L) {
                adapter.setList(converter.buildCourseViews(page));
            } else {
                adapter.appendList(converter.buildCourseViews(page));
            }
            adapter.notifyDataSetChanged();
            // Switches the placeholder from loading to its empty state; the list shows it only
            // while it has no rows.
            dynamicEmptyView.showEmpty();
            listView.onRefreshComplete();
            // Passes the count just received and the server totals; isLastPage then decides
            // whether pull-up stays enabled through setMore.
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
        if ("/oCurriculumService?_m=queryCourseTime".equals(url)) {
            // The success path runs with an empty body before the placeholder shows its error
            // state and the refresh spinner stops.
            onSuccess(url, "", args);
            dynamicEmptyView.showError();
            listView.onRefreshComplete();
        }
    }

}
