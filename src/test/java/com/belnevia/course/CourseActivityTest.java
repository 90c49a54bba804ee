/*
 * Drives CourseActivity under Robolectric against a local curriculum server. It checks the week
 * grid, week picking, cell taps, the shortcut menu, update checks, failure views, the teacher
 * role, a Sunday-first term and the settings round trip. Each test starts the server in setUp and
 * launches through start(), which waits until the grid has children and a width. Cells are read
 * back through nameAt and pressed through tap. tearDown disposes of whatever controller was
 * assigned last, so every test must leave one there, and a test that relaunches destroys the old
 * activity itself. Preferences and stored terms are written before launch.
 */
package com.belnevia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belnevia.course.server.CurriculumServer;
import com.belnevia.scc.api.open.curriculum.TCourse;
import com.belnevia.scc.api.open.curriculum.TTerm;
import com.belnevia.sdk.ui.view.advance.lancher.CellLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.CourseDao;
import unnamed.CourseItem;
import unnamed.PrefsHelper;
import unnamed.R;
import unnamed.ResponseParser;
import unnamed.TermInfo;
import unnamed.WallpaperItem;
import unnamed.WallpaperManager;

@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {
    /**
     * Reassigned when a test restarts it; tearDown stops whichever instance is current.
     */
    private CurriculumServer server;
    /**
     * Holds only the activity launched last, so a relaunch must destroy its predecessor first or
     * that one is never torn down.
     */
    private ActivityController<CourseActivity> controller;
    /**
     * Refreshed by start(); a test that builds the activity directly must look it up again before
     * nameAt or tap.
     */
    private CellLayout grid;

    @Before
    public void setUp() {
        server = Harness.startServer();
    }

    @After
    public void tearDown() {
        // Requires that the test assigned controller; the activity goes through pause, stop and
        // destroy in lifecycle order before its server goes away.
        controller.pause().stop().destroy();
        server.stop();
    }

    private CourseActivity start() {
        return start(null);
    }

    private CourseActivity start(Intent intent) {
        // setup() creates, starts, resumes and shows the activity; a null intent gives a plain
        // launch.
        controller = Robolectric.buildActivity(CourseActivity.class, intent).setup();
        grid = controller.get().findViewById(R.id.course_week_content);
        // Courses arrive from a background request, and tap needs a laid-out grid to compute touch
        // points, so wait for both children and width.
        assertTrue(Harness.idleUntil(() -> grid.getChildCount() > 0 && grid.getWidth() > 0));
        return controller.get();
    }

    private String nameAt(int x, int y) {
        // A null view means nothing is drawn at column x, row y, which the tests use to assert an
        // empty slot.
        View cell = grid.getViewAt(x, y, 1, 2, null);
        return cell == null ? null : ((TextView) cell.findViewById(R.id.course_week_cell_name)).getText().toString();
    }

    private void tap(int x, int y) {
        // Maps a cell to its pixel centre, assuming seven columns and twelve rows; on a 700 by
        // 1200 grid, tap(5, 2) lands at (550, 250).
        float cx = grid.getWidth() * (x + .5f) / 7, cy = grid.getHeight() * (y + .5f) / 12;
        // A down and an up at the same point make a click rather than a drag.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx, cy, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cx, cy, 0));
    }

    private static <T> T find(View v, Class<T> type) {
        // Children are searched before the view itself, so a nested match wins over a matching
        // container; views that are not groups skip the loop.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(v) ? type.cast(v) : null;
    }

    @Test
    public void firstStartSyncsAndDrawsCoursesUnderTheHeader() {
        CourseActivity a = start();
        // Advanced Mathematics is read at row 0 here and tapped at row 1 later, so its cell spans
        // both rows.
        assertEquals("Advanced Mathematics", nameAt(0, 0));
        assertEquals("College English", nameAt(1, 2));
        assertEquals("Physical Education", nameAt(4, 4));
        // Expected week is the number of whole weeks since the term start plus one, clamped to
        // 1..20. Ten full weeks gone gives Week 11, and any day before the start gives zero or
        // less and shows Week 1.
        long week = ChronoUnit.WEEKS.between(LocalDate.of(2026, 9, 7), LocalDate.now(ZoneOffset.UTC)) + 1;
        assertEquals("Week " + Math.max(1, Math.min(week, 20)),
                ((TextView) a.findViewById(R.id.course_main_title_hint)).getText().toString());
    }

    @Test
    public void pickedWeekShowsItsCourses() {
        CourseActivity a = start();
        // Orientation Seminar runs in weeks 1-4 only; pick a week on its other side.
        int week = nameAt(3, 6) == null ? 2 : 5;
        a.findViewById(R.id.course_top_middle_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker is zero-based, so week 5 is value 4.
        find(dialog.getWindow().getDecorView(), NumberPicker.class).setValue(week - 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextView hint = a.findViewById(R.id.course_main_title_hint);
        // The hint changes asynchronously after the dialog closes, so wait for it before reading
        // cells.
        assertTrue(Harness.idleUntil(() -> hint.getText().toString().equals("Week " + week)));
        assertEquals(week == 2 ? "Orientation Seminar" : null, nameAt(3, 6));
        // The picked week is persisted to the stored term of user 1, not just shown.
        assertEquals(week, CourseDao.findTermByUserId(a, 1).getCurrentWeek());
    }

    @Test
    public void emptyCellPlacesMarkerThatOpensSearchForDayAndLesson() {
        CourseActivity a = start();
        // The first tap on the empty slot only drops a one-cell marker and starts nothing.
        tap(5, 2);
        assertNotNull(grid.getViewAt(5, 2, 1, 1, null));
        assertNull(shadowOf(a).getNextStartedActivity());
        // A second tap on the marker opens the search.
        tap(5, 2);
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseSearchActivity_.class.getName(), search.getComponent().getClassName());
        // Both extras are one-based: column 5 gives day 6, and row 2 gives lesson 3.
        assertEquals(6, search.getIntExtra("week", 0));
        assertEquals(3, search.getIntExtra("lesson", 0));
    }

    @Test
    public void weekLinkAppNameMenuAndBack() {
        // Mode 1 is stored first, so the check below proves the week link resets it to 0.
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "course_mode", 1);
        CourseActivity a = start(new Intent(Intent.ACTION_VIEW, Uri.parse("course://open/course/week"))
                .putExtra("NATIVE_APP_NAME", "My classes"));
        assertEquals(0, PrefsHelper.getInt(a, "course_mode"));
        assertEquals("My classes", ((TextView) a.findViewById(R.id.course_main_title)).getText().toString());
        ViewGroup menu = a.findViewById(R.id.shortcutView);
        a.findViewById(R.id.course_top_right_btn).performClick();
        // A student sees three shortcuts; the teacher test expects only two.
        assertEquals(3, menu.getChildCount());
        menu.findViewById(R.id.shortcut_search).performClick();
        assertEquals(CourseSearchActivity_.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.course_top_right_btn).performClick();
        // The first back closes the reopened menu, and only the second finishes the activity.
        a.onBackPressed();
        assertEquals(View.GONE, menu.getVisibility());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void courseCellOpensDetailAndMultiCourseCellOpensCoverFlowWhoseItemOpensDetail() {
        CourseActivity a = start();
        // Row 1 of column 0 still belongs to the two-row Advanced Mathematics cell, which opens
        // the detail with the course as a serializable extra.
        tap(0, 1);
        Intent single = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseDetailActivity_.class.getName(), single.getComponent().getClassName());
        assertEquals("Advanced Mathematics", ((TCourse) single.getSerializableExtra("course")).getCourseName());
        // This slot holds two courses, so it shows the cover flow with one item per course instead
        // of starting an activity.
        tap(2, 1);
        FancyCoverFlow cover = a.findViewById(R.id.fancyCoverFlow);
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertEquals(2, cover.getAdapter().getCount());
        View item = cover.getAdapter().getView(1, null, cover);
        // Clicking the second item, Linear Algebra, opens its detail just as a single cell does.
        cover.performItemClick(item, 1, 1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("Linear Algebra", ((TCourse) detail.getSerializableExtra("course")).getCourseName());
        // Back hides the cover flow first rather than leaving the activity.
        a.onBackPressed();
        assertEquals(View.GONE, cover.getVisibility());
    }

    @Test
    public void updateCheckAnswersFalseQuietlyAndTrueWithBadgeAndSyncThatBringsTheNewCourse() {
        CourseActivity a = start();
        // The stored term is marked as having news before a relaunch; the server reports nothing
        // new, so the badge must clear and no dialog may appear.
        a.getCurrentTerm().setNewFlag(1);
        CourseDao.updateTerm(a, a.getCurrentTerm());
        controller.pause().stop().destroy();
        View stale = start().findViewById(R.id.course_update_new);
        assertTrue(Harness.idleUntil(() -> stale.getVisibility() == View.GONE));
        assertNull(ShadowDialog.getLatestDialog());

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("kbid", "HIS-01");
        params.put("classNo", "01");
        params.put("year", 2026);
        params.put("term", 1);
        // A one-element array lets the anonymous callback set a flag that the lambda below reads.
        final boolean[] joined = {false};
        // Joins a course on the server directly, outside the UI, so the next launch finds the
        // server's course list changed.
        ApiClient.getInstance(a).send("/oCurriculumService?_m=joinCourse", new ApiCallback() {
            public void onSuccess(String url, String data, Object... args) {
                joined[0] = true;
            }

            public void onFailure(String url, int errorCode, String message, Object... args) {
            }
        }, params);
        assertTrue(Harness.idleUntil(() -> joined[0]));
        controller.pause().stop().destroy();

        a = start();
        View badge = a.findViewById(R.id.course_update_new);
        assertTrue(Harness.idleUntil(() -> badge.getVisibility() == View.VISIBLE));
        // Until the dialog is confirmed, the new course is not drawn.
        assertNull(nameAt(0, 4));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming syncs; Modern History then fills column 0, row 4, and the badge hides.
        assertTrue(Harness.idleUntil(() -> "Modern History".equals(nameAt(0, 4))));
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void failedTermFetchOrSyncShowsQuietViewAndTapRetries() {
        // With the server down before launch, the first term request fails; start() is bypassed
        // because its wait for grid children would never pass.
        server.stop();
        controller = Robolectric.buildActivity(CourseActivity.class).setup();
        CourseActivity a = controller.get();
        View empty = a.findViewById(R.id.dynamicEmptyView);
        String retry = a.getString(R.string.widget_retry);
        assertTrue(Harness.idleUntil(() -> ShadowView.innerText(empty).equals(retry)));
        // The new server takes a new port and rewrites the setting, so the retry reaches it.
        server = Harness.startServer();
        empty.performClick();
        // The grid was not set by start(), so it is looked up before nameAt.
        grid = a.findViewById(R.id.course_week_content);
        assertTrue(Harness.idleUntil(() -> "Advanced Mathematics".equals(nameAt(0, 0))));
        assertEquals(View.GONE, empty.getVisibility());

        server.stop();
        // A sync confirmed while the server is down brings the retry view back over an already
        // filled grid.
        a.showSyncDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Harness.idleUntil(() -> empty.getVisibility() == View.VISIBLE && ShadowView.innerText(empty).equals(retry)));
        server = Harness.startServer();
        empty.performClick();
        assertTrue(Harness.idleUntil(() -> empty.getVisibility() == View.GONE));
    }

    @Test
    public void teacherHasNoSearchShortcutAndNoAddMarker() {
        // Written with commit before launch, so the role is in place when the activity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("user_role", "teacher").commit();
        CourseActivity a = start();
        ViewGroup menu = a.findViewById(R.id.shortcutView);
        a.findViewById(R.id.course_top_right_btn).performClick();
        assertEquals(2, menu.getChildCount());
        assertNotNull(menu.findViewById(R.id.shortcut_mode));
        assertNotNull(menu.findViewById(R.id.shortcut_settings));
        // The two taps that give a student a marker and then a search do nothing for a teacher.
        tap(5, 2);
        tap(5, 2);
        assertNull(grid.getViewAt(5, 2, 1, 1, null));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void sundayFirstTermPutsSundayInTheFirstColumnAndDailyPage() {
        // The term is stored directly before launch with week 1 current; per the assertions below,
        // weekDayType 1 puts Sunday in the first column.
        TermInfo term = TermInfo.fromTerm(ResponseParser.getInstance().parse("{year:2026,term:1,startDate:1788739200000,"
                + "weekDayType:1,maxLesson:12,numOfWeek:20}", TTerm.class));
        term.setUserId(1L);
        term.setCurrentWeek(1);
        CourseDao.insertTerm(RuntimeEnvironment.getApplication(), term);
        // One course per day, in lessons 1-2 of week 1, each named after its day so its cell can
        // be read back by name.
        for (String day : new String[]{"SUNDAY", "MONDAY"}) {
            CourseItem course = CourseItem.fromCourse(ResponseParser.getInstance().parse("{kbid:'" + day + "',courseName:'"
                    + day + "',week:'" + day + "',bt:1,et:2,weeks:'1'}", TCourse.class));
            // The term's id ties each course to the stored term.
            course.setTermId(term.getId());
            CourseDao.insertCourse(RuntimeEnvironment.getApplication(), course);
        }
        CourseActivity a = start();
        assertEquals("SUNDAY", nameAt(0, 0));
        assertEquals("MONDAY", nameAt(1, 0));
        View pager = a.findViewById(R.id.course_daily_content);
        // The daily pager also leads with Sunday; CourseDailyTest.find matches the text anywhere
        // under it.
        assertTrue(Harness.idleUntil(() -> CourseDailyTest.find(pager, "SUNDAY") != null));
    }

    @Test
    public void settingsReturnsTheTermWhichTheGridReloadsWithThePickedWallpaper() {
        start();
        controller.pause().stop().destroy();
        CourseActivity a = start();
        // As in pickedWeekShowsItsCourses, pick the week on the other side of Orientation
        // Seminar's run.
        int week = nameAt(3, 6) == null ? 2 : 5;
        // The settings shortcut starts settings for a result; the started intent is replayed below
        // to build that activity.
        a.findViewById(R.id.shortcut_settings).performClick();
        Intent request = shadowOf(a).getNextStartedActivity();
        ActivityController<CourseSettingsActivity_> settings = Robolectric.buildActivity(CourseSettingsActivity_.class, request).setup();
        ((ViewGroup) settings.get().findViewById(R.id.course_settings_wallpapers)).getChildAt(2).performClick();
        // Clicking the first title-bar child ends settings with RESULT_OK and the term under
        // user_term.
        settings.get().titleBar.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(settings.get()).getResultCode());
        // Android hands the result over in a parcel.
        Parcel parcel = Parcel.obtain();
        // The round trip turns the term into a copy, so the check below relies on equals rather
        // than identity.
        shadowOf(settings.get()).getResultIntent().writeToParcel(parcel, 0);
        // Rewinds the parcel; without this, reading would start after the written data.
        parcel.setDataPosition(0);
        Intent result = Intent.CREATOR.createFromParcel(parcel);
        TermInfo back = (TermInfo) result.getSerializableExtra("user_term");
        assertEquals(a.getCurrentTerm(), back);
        settings.pause().stop().destroy();

        // Only the returned copy gets the new week, so a redrawn grid proves the activity took its
        // term from the result.
        back.setCurrentWeek(week);
        // The result is delivered while the activity is stopped and applied as it starts and
        // resumes again.
        controller.pause().stop();
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, result);
        controller.start().resume();
        assertEquals(week == 2 ? "Orientation Seminar" : null, nameAt(3, 6));
        // The week view's background must come from the picked wallpaper resource.
        assertEquals(R.drawable.course_wallpaper_sky,
                shadowOf(a.findViewById(R.id.course_week).getBackground()).getCreatedFromResId());
        // Equal wallpapers hash alike, so a set holds the picked one once.
        assertEquals(1, new HashSet<WallpaperItem>(Arrays.asList(WallpaperManager.loadWallpaper(a),
                WallpaperManager.loadWallpaper(a))).size());
    }
}
