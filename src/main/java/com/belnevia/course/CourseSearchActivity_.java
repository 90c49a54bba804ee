/*
 * Wires the course search screen onto CourseSearchActivity. onCreate installs this activity's
 * injector, fills converter, paging and the intent extras, runs the base onCreate, puts the
 * previous injector back, and only then sets the layout. Setting the layout injects the views,
 * which calls onInjected with the finder; there the views are looked up, the keyword box, lesson
 * label and clear button get their listeners, and initList starts the list. The static intent
 * builder writes the same extra keys that loadExtras reads, so callers pass the term, week and
 * lesson through it.
 */
package com.belnevia.course;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.widget.views.DynamicEmptyView;

import unnamed.ActivityBuilder;
import unnamed.ActivityInjector;
import unnamed.CourseSearchBuilderContext;
import unnamed.Injectable;
import unnamed.PaginatorContext;
import unnamed.R;
import unnamed.TermInfo;
import unnamed.ViewFinder;

public final class CourseSearchActivity_
    extends CourseSearchActivity
    implements ViewFinder, Injectable
{

  /**
   * Owns this screen's injection; it is the installed one only while injectState and the base
   * onCreate run, so any injector that was current before keeps its place.
   */
  private final ActivityInjector injector = new ActivityInjector();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // install returns the injector it replaced, which is restored once the base onCreate has run.
    ActivityInjector previousInjector = ActivityInjector.install(injector);
    injectState();
    super.onCreate(savedInstanceState);
    ActivityInjector.install(previousInjector);
    // Called after the previous injector is restored; the override below injects views from this
    // activity's own injector field, not from the installed one.
    setContentView(R.layout.activity_course_search);
  }

  private void injectState() {
    ActivityInjector.inject(this);
    // converter, paging and the extras must be set before the layout, since initList runs during
    // view injection.
    converter = CourseSearchBuilderContext.create(this);
    paging = PaginatorContext.create(this);
    loadExtras();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each call injects views again for the new layout, so onInjected, and with it initList, runs
    // whenever a layout is set.
    injector.injectViews(this);
  }

  public static CourseSearchActivity_.CourseSearchActivityBuilder intent(Context context) {
    return new CourseSearchActivity_.CourseSearchActivityBuilder(context);
  }

  @Override
  public void onInjected(ViewFinder finder) {
    hintView = (((TextView) finder.findViewById(R.id.course_search_hint)));
    lessonView = (((TextView) finder.findViewById(R.id.course_search_lesson)));
    keywordInput = (((EditText) finder.findViewById(R.id.course_search_keyword)));
    listView = (((PullToRefreshListView) finder.findViewById(R.id.course_search_result)));
    dynamicEmptyView = (((DynamicEmptyView) finder.findViewById(R.id.dynamicEmptyView)));
    clearButton = (((ImageButton) finder.findViewById(R.id.course_search_clear)));
    keywordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {


      @Override
      public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the keyboard's search action submits and consumes the event; any other action
        // returns false, so the system handles it as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          CourseSearchActivity_.this.onSearchSubmit();
          return true;
        }
        return false;
      }

    }
    );
    lessonView.setOnClickListener(new View.OnClickListener() {


      @Override
      public void onClick(View view) {
        CourseSearchActivity_.this.confirmClearLesson();
      }

    }
    );
    clearButton.setOnClickListener(new View.OnClickListener() {


      @Override
      public void onClick(View view) {
        keywordInput.setText("");
      }

    }
    );
    // Runs only after every view is found, since initList uses them and starts the first search.
    initList();
  }

  private void loadExtras() {
    // With no extras at all, termInfo, week and lession keep whatever values they already hold.
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      // Each key is read only if present, so a missing one leaves its field untouched instead of
      // setting it to null or zero.
      if (extras_.containsKey("userTerm")) {
        termInfo = ((TermInfo) extras_.getSerializable("userTerm"));
      }
      if (extras_.containsKey("week")) {
        week = extras_.getInt("week");
      }
      if (extras_.containsKey("lesson")) {
        // The "lesson" extra is stored in the field named lession.
        lession = extras_.getInt("lesson");
      }
    }
  }

  /**
   * Collects extras for an intent to this screen; each setter returns the builder itself, so calls
   * chain, as in intent(context).userTerm(term).week(3).lesson(2).
   */
  public static class CourseSearchActivityBuilder
      extends ActivityBuilder<CourseSearchActivity_.CourseSearchActivityBuilder>
  {

    public CourseSearchActivityBuilder(Context context) {
      super(context, CourseSearchActivity_.class);
    }

    public CourseSearchActivity_.CourseSearchActivityBuilder userTerm(TermInfo userTerm) {
      // The keys must match the ones read in loadExtras.
      return super.put("userTerm", userTerm);
    }

    /**
     * Stored as an int extra and read back with getInt in loadExtras, so the types must agree as
     * well as the keys.
     */
    public CourseSearchActivity_.CourseSearchActivityBuilder week(int week) {
      return super.put("week", week);
    }

    public CourseSearchActivity_.CourseSearchActivityBuilder lesson(int lesson) {
      return super.put("lesson", lesson);
    }

  }

}
