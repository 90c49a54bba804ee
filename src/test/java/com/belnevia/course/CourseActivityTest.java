package com.belnevia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belnevia.course.server.CurriculumServer;
import com.belnevia.course.views.CourseWeekCellView;
import com.belnevia.sdk.ui.view.advance.lancher.CellLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {
    private CurriculumServer server;
    private ActivityController<CourseActivity> controller;

    @Before
    public void setUp() {
        server = Harness.startServer();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    private CellLayout start() {
        controller = Robolectric.buildActivity(CourseActivity.class).setup();
        CellLayout grid = controller.get().findViewById(R.id.course_week_content);
        assertTrue(Harness.idleUntil(() -> grid.getChildCount() > 0));
        return grid;
    }

    private String name(View cell) {
        return ((TextView) cell.findViewById(R.id.course_week_cell_name)).getText().toString();
    }

    @Test
    public void firstStartSyncsAndDrawsCourses() {
        CellLayout grid = start();
        assertEquals("Advanced Mathematics", name(grid.getViewAt(0, 0, 1, 2, null)));
        assertEquals(2, ((CourseWeekCellView) grid.getViewAt(2, 0, 1, 2, null)).getCourses().size());
    }
}
