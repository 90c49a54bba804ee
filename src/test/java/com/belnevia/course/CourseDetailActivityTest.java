/*
 * Tests the add and delete button of the course detail screen. Before each test a term is stored
 * for user 1. A server course can be added under that term and removed after a confirmation, while
 * a stored course that is no system course has the button hidden. open() launches the detail with
 * the course as its extra and returns the button, whose label shows which action it offers.
 */
package com.belnevia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.belnevia.course.server.CurriculumServer;
import com.belnevia.scc.api.open.curriculum.TCourse;
import com.belnevia.scc.api.open.curriculum.TTerm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import unnamed.CourseDao;
import unnamed.CourseItem;
import unnamed.R;
import unnamed.ResponseParser;
import unnamed.TermInfo;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final CurriculumServer server = Harness.startServer();
    /**
     * Parsed with the same parser as server data, then stored in storeTerm before each test.
     */
    private final TermInfo term = TermInfo.fromTerm(ResponseParser.getInstance().parse("{year:2026,term:1,"
            + "startDate:1788739200000,endDate:1800748800000,weekDayType:0,maxLesson:12,numOfWeek:20}", TTerm.class));
    private ActivityController<CourseDetailActivity_> controller;

    @Before
    public void storeTerm() {
        term.setUserId(1L);
        CourseDao.insertTerm(context, term);
        // Set on the in-memory term only after it has been stored; this object is the one passed
        // to getCourses below.
        term.setSelectWeek(1);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    private static TCourse course(String kbid) {
        // Every course has the same class, term, weekday, lessons 5-6 and weeks; only kbid varies.
        return ResponseParser.getInstance().parse("{kbid:'" + kbid + "',classNo:'01',year:2026,term:1,"
                + "courseName:'Course',week:'MONDAY',bt:5,et:6,weeks:'11'}", TCourse.class);
    }

    private Button open(TCourse course) {
        controller = Robolectric.buildActivity(CourseDetailActivity_.class,
                new Intent(context, CourseDetailActivity_.class).putExtra("course", course)).setup();
        return controller.get().findViewById(R.id.course_details_course_move);
    }

    /**
     * Compares against the resource string, so the test follows the button's label rather than a
     * fixed text.
     */
    private static boolean says(Button button, int text) {
        return button.getText().toString().equals(button.getContext().getString(text));
    }

    @Test
    public void addStoresTheCourseUnderTheTermAndDeleteAfterConfirmRemovesIt() {
        Button button = open(course("HIS-01"));
        assertTrue(says(button, R.string.course_add));
        button.performClick();
        // Adding runs asynchronously; once the label flips to delete, the term holds exactly this
        // course, marked as a system course.
        assertTrue(Harness.idleUntil(() -> says(button, R.string.course_delete_course)));
        List<CourseItem> stored = CourseDao.getCourses(context, term);
        assertEquals(1, stored.size());
        assertEquals("HIS-01", stored.get(0).getKbid());
        assertTrue(CourseDao.isSystemCourse(context, "HIS-01"));

        button.performClick();
        // Delete goes through a confirmation dialog, and only its positive button removes the
        // course.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Harness.idleUntil(() -> says(button, R.string.course_add)));
        assertFalse(CourseDao.hasCourse(context, "HIS-01"));
    }

    @Test
    public void storedCourseThatIsNoSystemCourseHidesTheButton() {
        // Stored directly rather than added through the screen, so it is no system course and the
        // screen offers no action.
        CourseItem item = CourseItem.fromCourse(course("MATH-01"));
        item.setTermId(term.getId());
        CourseDao.insertCourse(context, item);
        assertEquals(View.GONE, open(item).getVisibility());
    }
}
