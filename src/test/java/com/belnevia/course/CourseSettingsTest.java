package com.belnevia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belnevia.course.server.CurriculumServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.R;
import unnamed.WallpaperItem;

@RunWith(RobolectricTestRunner.class)
public class CourseSettingsTest {

    @Test
    public void pickedWallpaperBecomesTheGridBackgroundAndTheTermComesBack() {
        CurriculumServer server = Harness.startServer();
        ActivityController<CourseActivity> controller = Robolectric.buildActivity(CourseActivity.class).setup();
        CourseActivity activity = controller.get();
        assertTrue(Harness.idleUntil(() -> activity.getCurrentTerm() != null));
        activity.findViewById(R.id.shortcut_settings).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        ActivityController<CourseSettingsActivity_> settings = Robolectric.buildActivity(CourseSettingsActivity_.class, request).setup();
        ViewGroup wallpapers = settings.get().findViewById(R.id.course_settings_wallpapers);
        wallpapers.getChildAt(2).performClick();
        settings.get().titleBar.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(settings.get()).getResultCode());
        Intent result = shadowOf(settings.get()).getResultIntent();
        assertEquals(activity.getCurrentTerm(), result.getSerializableExtra("user_term"));

        controller.pause().stop();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        controller.start().resume();
        assertEquals(R.drawable.course_wallpaper_sky,
                shadowOf(activity.findViewById(R.id.course_week).getBackground()).getCreatedFromResId());
        settings.destroy();
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void showInPutsTheWallpaperIntoAnImageView() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        new WallpaperItem("course_wallpaper_mint").showIn(view.getContext(), view);
        assertTrue(Harness.idleUntil(() -> view.getDrawable() != null));
        assertEquals(48, view.getDrawable().getIntrinsicWidth());
    }
}
