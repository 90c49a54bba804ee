/*
 * Concrete form of the detail screen; it fills the screen's fields and provides a builder that
 * starts it. onCreate installs its own ActivityInjector and loads the "course" intent extra before
 * the base onCreate runs. It then restores the previous injector and sets the layout. Each
 * setContentView variant asks the injector to bind views, and onInjected looks them up, hooks the
 * button to toggleCourse and draws the course. The nested builder puts the course under the same
 * "course" key that loadCourseExtra reads.
 */
package com.belnevia.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belnevia.scc.api.open.curriculum.TCourse;

import unnamed.ActivityBuilder;
import unnamed.ActivityInjector;
import unnamed.HostFragment;
import unnamed.Injectable;
import unnamed.R;
import unnamed.ViewFinder;

public final class CourseDetailActivity_
    extends CourseDetailActivity
    implements ViewFinder, Injectable
{

  private final ActivityInjector injector = new ActivityInjector();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // install returns the injector it replaces, which is put back right after the base onCreate so
    // the swap lasts only for that call.
    ActivityInjector previousInjector = ActivityInjector.install(injector);
    injectState(savedInstanceState);
    super.onCreate(savedInstanceState);
    ActivityInjector.install(previousInjector);
    setContentView(R.layout.activity_course_details);
  }

  private void injectState(Bundle savedInstanceState) {
    ActivityInjector.inject(this);
    loadCourseExtra();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Binding runs after the base call, which has already set titleBar through initTitleBar;
    // showCourseInfo depends on that field.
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

  public static CourseDetailActivity_.CourseDetailActivityBuilder createBuilder(Context context) {
    return new CourseDetailActivity_.CourseDetailActivityBuilder(context);
  }

  @Override
  public void onInjected(ViewFinder finder) {
    commentView = (((TextView) finder.findViewById(R.id.course_details_course_comment)));
    teacherView = (((TextView) finder.findViewById(R.id.course_details_course_teacher)));
    classroomView = (((TextView) finder.findViewById(R.id.course_details_course_class)));
    scheduleView = (((TextView) finder.findViewById(R.id.course_details_course_data)));
    timeContainer = (((ViewGroup) finder.findViewById(R.id.course_details_course_time_container)));
    actionButton = (((Button) finder.findViewById(R.id.course_details_course_move)));
    nameView = (((TextView) finder.findViewById(R.id.course_details_course_name)));
    timeView = (((TextView) finder.findViewById(R.id.course_details_course_time)));
    // A layout without this button just skips the click hook.
    if (actionButton!= null) {
      actionButton.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          CourseDetailActivity_.this.toggleCourse();
        }

      }
      );
    }
    // Drawn only after every view field above is assigned.
    showCourseInfo();
  }

  private void loadCourseExtra() {
    Bundle extras_ = getIntent().getExtras();
    // With no extras or no "course" key, course keeps its current value.
    if (extras_!= null) {
      if (extras_.containsKey("course")) {
        course = ((TCourse) extras_.getSerializable("course"));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // A new intent replaces course, but the views only change when showCourseInfo next runs.
    super.setIntent(newIntent);
    loadCourseExtra();
  }
  public static class CourseDetailActivityBuilder
      extends ActivityBuilder<CourseDetailActivity_.CourseDetailActivityBuilder>
  {

    private HostFragment fragment;

    public CourseDetailActivityBuilder(Context context) {
      super(context, CourseDetailActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
      // A builder with a host fragment starts the screen from that fragment, so the result goes
      // back to it; otherwise the base ActivityBuilder starts it.
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        super.startForResult(requestCode);
      }
    }

    public CourseDetailActivity_.CourseDetailActivityBuilder withCourse(TCourse course) {
      return super.put("course", course);
    }

  }

}
