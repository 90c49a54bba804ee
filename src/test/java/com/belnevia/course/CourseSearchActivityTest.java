/*
 * Exercises course search and the course-number list against the local server. It covers the
 * default listing, keyword search with paging at the end, opening a course name's times,
 * pull-to-refresh, the day-and-lesson filter and the failure state. search() launches the search
 * screen with a term for a fixed year and term, and list() reaches the ListView inside the
 * pull-to-refresh wrapper. Counts are awaited with idleUntil because results come from background
 * requests. One controller field serves both screens, so a test that moves on destroys the first
 * screen itself.
 */
package com.belnevia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.belnevia.course.server.CurriculumServer;
import com.belnevia.scc.api.open.curriculum.TCourse;
import com.belnevia.scc.api.open.curriculum.TCourseName;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowView;

import unnamed.R;
import unnamed.TermInfo;

@RunWith(RobolectricTestRunner.class)
public class CourseSearchActivityTest {

    private final CurriculumServer server = Harness.startServer();
    /**
     * A wildcard type, because it holds either screen and tearDown needs only the lifecycle calls.
     */
    private ActivityController<?> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    private <T extends CourseBaseActivity> T start(Class<T> type, Intent intent) {
        controller = Robolectric.buildActivity(type, intent).setup();
        // cast checks that the activity matches the requested class.
        return type.cast(controller.get());
    }

    private CourseSearchActivity_ search(Intent intent) {
        TermInfo term = new TermInfo();
        term.setYear(2026);
        term.setTerm(1);
        // setClass retargets a caller-built intent, so extras such as week and lesson travel with
        // it.
        return start(CourseSearchActivity_.class, intent.setClass(RuntimeEnvironment.getApplication(),
                CourseSearchActivity_.class).putExtra("userTerm", term));
    }

    private static ListView list(CourseBaseActivity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.course_search_result)).getRefreshableView();
    }

    private static boolean shows(ListView list, int count) {
        // Stays false while no adapter is attached, so polling may begin before any result
        // arrives.
        return list.getAdapter() != null && list.getAdapter().getCount() == count;
    }

    @Test
    public void keywordSearchLoadsSecondPageAtTheEnd() {
        CourseSearchActivity_ activity = search(new Intent());
        ListView list = list(activity);
        // With no keyword, the first screen lists 8 entries.
        assertTrue(Harness.idleUntil(() -> shows(list, 8)));
        EditText keyword = activity.findViewById(R.id.course_search_keyword);
        keyword.setText("physics");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword search replaces them with a first page of 15 courses.
        assertTrue(Harness.idleUntil(() -> shows(list, 15)));
        assertTrue(list.getAdapter().getItem(0) instanceof TCourse);
        // Selecting the last row, index 14, loads the next page, which here adds one course,
        // PHY-16.
        list.setSelection(14);
        assertTrue(Harness.idleUntil(() -> shows(list, 16)));
        assertEquals("PHY-16", ((TCourse) list.getAdapter().getItem(15)).getKbid());
    }

    @Test
    public void emptyKeywordListsNamesAndANameOpensItsTimes() {
        CourseSearchActivity_ activity = search(new Intent());
        ListView list = list(activity);
        assertTrue(Harness.idleUntil(() -> shows(list, 8)));
        ListAdapter adapter = list.getAdapter();
        int i = 0;
        // Default entries are course names; the scan stops at PHY101.
        while (!"PHY101".equals(((TCourseName) adapter.getItem(i)).getCourseNo())) {
            i++;
        }
        adapter.getView(i, null, list).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Destroyed here because the field is about to hold the next screen, and tearDown would
        // never reach this one.
        controller.pause().stop().destroy();
        // The started intent is reused, so the course-number screen gets the same extras.
        ListView times = list(start(CourseNoActivity_.class, next));
        assertTrue(Harness.idleUntil(() -> shows(times, 15)));
        for (i = 0; i < 15; i++) {
            assertEquals("PHY101", ((TCourse) times.getAdapter().getItem(i)).getCourseNo());
        }
        // Once the last page is in, a pull-down reloads the first page and paging works again.
        times.setSelection(14);
        assertTrue(Harness.idleUntil(() -> shows(times, 16)));
        times.setSelection(0);
        // A pull only refreshes from the top, so wait until the first row is visible.
        assertTrue(Harness.idleUntil(() -> times.getFirstVisiblePosition() == 0));
        View pull = (View) times.getParent();
        // A down at y 10 followed by a move to y 400 drags 390 pixels down across the wrapper.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 400, 0));
        // The refresh drops back to the first page of 15, and selecting the end loads the 16th
        // again.
        assertTrue(Harness.idleUntil(() -> shows(times, 15)));
        times.setSelection(14);
        assertTrue(Harness.idleUntil(() -> shows(times, 16)));
    }

    @Test
    public void lessonFilterSearchesTheSlotUntilCleared() {
        // Week 1 and lesson 9 become a filter label and narrow the results to 2.
        CourseSearchActivity_ activity = search(new Intent().putExtra("week", 1).putExtra("lesson", 9));
        ListView list = list(activity);
        assertTrue(Harness.idleUntil(() -> shows(list, 2)));
        View lesson = activity.findViewById(R.id.course_search_lesson);
        assertEquals("Monday, lesson 9", ShadowView.innerText(lesson));
        lesson.performClick();
        // Confirming the dialog clears the filter: the full 8 return and the label hides.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Harness.idleUntil(() -> shows(list, 8)));
        assertEquals(View.GONE, lesson.getVisibility());
    }

    @Test
    public void failedSearchShowsTheErrorState() {
        // With the server down from the start, the empty view shows the error text rather than the
        // retry text CourseActivity uses.
        server.stop();
        CourseSearchActivity_ activity = search(new Intent());
        View empty = activity.findViewById(R.id.dynamicEmptyView);
        String error = activity.getString(R.string.widget_error);
        assertTrue(Harness.idleUntil(() -> ShadowView.innerText(empty).equals(error)));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
