/*
 * Concrete course-name list screen. Before the base onCreate it creates the CourseSearchBuilder
 * and Paginator, reads the "courseName" extra and restores any saved query. After the base
 * onCreate the layout is set, and onInjected binds the list and placeholder and calls initList.
 * Every queryCourseTime request waits 500 ms on the main thread, and any still waiting is dropped
 * in onDestroy. The builder stores the course name under the same "courseName" key that
 * loadNameExtra reads.
 */
package com.belnevia.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.scc.api.open.curriculum.TCourseName;
import com.belnevia.scc.api.open.curriculum.TCourseQuery;
import com.belnevia.widget.views.DynamicEmptyView;

import unnamed.ActivityBuilder;
import unnamed.ActivityInjector;
import unnamed.CourseSearchBuilderContext;
import unnamed.HostFragment;
import unnamed.Injectable;
import unnamed.PaginatorContext;
import unnamed.R;
import unnamed.ViewFinder;

public final class CourseNoActivity_
    extends CourseNoActivity
    implements ViewFinder, Injectable
{

  private final ActivityInjector injector = new ActivityInjector();
  /**
   * Bound to the main looper, so delayed requests are sent from the UI thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous injector is put back once the base onCreate returns, limiting the swap to that
    // call.
    ActivityInjector previousInjector = ActivityInjector.install(injector);
    injectState(savedInstanceState);
    super.onCreate(savedInstanceState);
    ActivityInjector.install(previousInjector);
    setContentView(R.layout.activity_course_no);
  }

  private void injectState(Bundle savedInstanceState) {
    ActivityInjector.inject(this);
    // Created here, ahead of onInjected, because initList uses converter for the adapter and
    // paging for the first query.
    converter = CourseSearchBuilderContext.create(this);
    paging = PaginatorContext.create(this);
    loadNameExtra();
    restoreQuery(savedInstanceState);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    injector.injectViews(this);
  }

  @Override
  public void setContentView(final View view, final ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injector.injectViews(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injector.injectViews(this);
  }

  public static CourseNoActivity_.CourseNoActivityBuilder createBuilder(Context context) {
    return new CourseNoActivity_.CourseNoActivityBuilder(context);
  }

  @Override
  public void onInjected(ViewFinder finder) {
    dynamicEmptyView = (((DynamicEmptyView) finder.findViewById(R.id.dynamicEmptyView)));
    listView = (((PullToRefreshListView) finder.findViewById(R.id.course_search_result)));
    // Runs once both views are found, since initList uses them along with courseName.
    initList();
  }

  private void loadNameExtra() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey("courseName")) {
        courseName = ((TCourseName) extras_.getSerializable("courseName"));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    loadNameExtra();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // restoreQuery reads this entry back when the screen is recreated.
    outState.putSerializable("query", query);
  }

  private void restoreQuery(Bundle savedInstanceState) {
    if (savedInstanceState!= null) {
      query = ((TCourseQuery) savedInstanceState.getSerializable("query"));
    }
  }

  @Override
  public void requestCourseTime(final TCourseQuery query) {
    // Each call waits 500 ms before the base method posts; several calls inside that window each
    // send their own request.
    handler.postDelayed(new Runnable() {


      @Override
      public void run() {
        CourseNoActivity_.super.requestCourseTime(query);
      }

    }
    , 500);
  }

  @Override
  protected void onDestroy() {
    // A request still waiting for its delay is dropped with the screen.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  public static class CourseNoActivityBuilder
      extends ActivityBuilder<CourseNoActivity_.CourseNoActivityBuilder>
  {

    private HostFragment fragment;

    public CourseNoActivityBuilder(Context context) {
      super(context, CourseNoActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
      // Starts through the host fragment when one is set, so the result reaches it; otherwise the
      // base builder starts the screen.
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        super.startForResult(requestCode);
      }
    }

    public CourseNoActivity_.CourseNoActivityBuilder withCourseName(TCourseName courseName) {
      return super.put("courseName", courseName);
    }

  }

}
