/*
 * Checks CourseActivity's daily mode. The shortcut switches modes, a header entry chooses a
 * weekday, the day's list groups overlapping courses, and a picker dialog opens a course detail
 * before the test switches back. The server and the set-up activity are field initialisers, so
 * each test method gets a fresh pair, and tearDown disposes of both. The static text search is
 * shared with CourseActivityTest.
 */
package com.belnevia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belnevia.course.server.CurriculumServer;
import com.belnevia.scc.api.open.curriculum.TCourse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class CourseDailyTest {
    /**
     * JUnit builds a new instance per test, and fields initialise in order, so the server is up
     * before the activity below is created.
     */
    private final CurriculumServer server = Harness.startServer();
    private final ActivityController<CourseActivity> controller = Robolectric.buildActivity(CourseActivity.class).setup();

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * The view itself is checked before its children, and the first TextView whose whole text
     * equals the string is returned; null means no match in the tree.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void dailyModeListsTheDayAndPicksAmongOverlappingCourses() {
        CourseActivity activity = controller.get();
        View pager = activity.findViewById(R.id.course_daily_content);
        View daily = activity.findViewById(R.id.course_daily);
        View week = activity.findViewById(R.id.course_week);
        ViewGroup modes = (ViewGroup) daily.getParent();
        ViewGroup header = activity.findViewById(R.id.course_daily_header);
        // The mode shortcut is pressed only once the term has loaded.
        assertTrue(Harness.idleUntil(() -> activity.getCurrentTerm() != null));
        activity.findViewById(R.id.shortcut_mode).performClick();
        // Mode is judged by stacking order: the mode on show is the later child of the shared
        // parent.
        assertTrue(Harness.idleUntil(() -> modes.indexOfChild(daily) > modes.indexOfChild(week)));

        // Header child 2 chooses a day, and it is then marked selected.
        header.getChildAt(2).performClick();
        assertTrue(Harness.idleUntil(() -> find(pager, "Data Structures") != null));
        assertTrue(header.getChildAt(2).isSelected());
        View row = (View) find(pager, "Data Structures").getParent();
        ListView day = (ListView) row.getParent();
        // The day's list holds 11 entries: entry 0 is a list of the two courses sharing a slot,
        // and entry 1 is a plain value.
        assertEquals(11, day.getAdapter().getCount());
        assertEquals(2, ((List<?>) day.getAdapter().getItem(0)).size());
        assertEquals(3, day.getAdapter().getItem(1));

        // Clicking a row with several courses opens a dialog listing them instead of a detail.
        row.performClick();
        ListView more = ShadowDialog.getLatestDialog().findViewById(R.id.course_more_listview);
        View pick = more.getAdapter().getView(1, null, more);
        assertTrue(find(pick, "Linear Algebra") != null);
        pick.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals("Linear Algebra", ((TCourse) detail.getSerializableExtra("course")).getCourseName());

        // Pressing the shortcut again toggles back to the week view.
        activity.findViewById(R.id.shortcut_mode).performClick();
        assertTrue(Harness.idleUntil(() -> modes.indexOfChild(week) > modes.indexOfChild(daily)));
    }
}
