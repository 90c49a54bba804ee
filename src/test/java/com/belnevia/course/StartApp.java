/*
 * Boots the app as a launcher start would, against the local curriculum server, and reports its
 * first screen as text and as an image. It finds the launcher activity from the package's launch
 * intent, sets it up and waits for the week grid to fill. It then prints the title, the week hint
 * and every course of each week cell, and draws the window into a bitmap. The server is stopped in
 * finally whether or not a step fails.
 */
package com.belnevia.course;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.belnevia.course.server.CurriculumServer;
import com.belnevia.course.views.CourseWeekCellView;
import com.belnevia.sdk.ui.view.advance.lancher.CellLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import unnamed.CourseFormatter;
import unnamed.CourseItem;
import unnamed.R;

/**
 * The start command (not part of the test run, as its name matches none of surefire's patterns):
 * starts the curriculum server stand-in, launches the launcher activity as Android does, prints
 * what the first screen shows and saves a picture of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        CurriculumServer server = Harness.startServer();
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launch intent resolves the app's declared launcher activity, so no class is
            // hard-wired here.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            final CellLayout grid = activity.findViewById(R.id.course_week_content);
            // Unlike the tests, this waits only for children and not for a width, since the window
            // is laid out explicitly below.
            assertTrue("the week grid stayed empty", Harness.idleUntil(() -> grid.getChildCount() > 0));

            System.out.println("Title: " + ((TextView) activity.findViewById(R.id.course_main_title)).getText());
            System.out.println("Week:  " + ((TextView) activity.findViewById(R.id.course_main_title_hint)).getText());
            for (int i = 0; i < grid.getChildCount(); i++) {
                View child = grid.getChildAt(i);
                // Only week cell views carry courses; other children of the grid are skipped.
                if (child instanceof CourseWeekCellView) {
                    for (CourseItem course : ((CourseWeekCellView) child).getCourses()) {
                        // Each line gives weekday, lesson span, name and classroom, for instance
                        // lessons 1-2 followed by the course name.
                        System.out.println("  " + CourseFormatter.formatWeek(activity, course.getWeek().getValue())
                                + ", lessons " + course.getBt() + "-" + course.getEt() + ": " + course.getCourseName()
                                + " (" + course.getClassroom() + ")");
                    }
                }
            }

            View root = activity.getWindow().getDecorView();
            // Measures exactly 480 by 800, so the laid-out window fills the bitmap of the same
            // size.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            // Native graphics mode makes this draw real pixels into the bitmap.
            root.draw(new Canvas(bitmap));
            // The target directory must exist; try-with-resources closes the file even if
            // compressing throws.
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to target/start-screen.png");
        } finally {
            server.stop();
        }
    }
}
