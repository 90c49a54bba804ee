/*
 * Runs the settings screen for one term. onCreate reads the term from the "user_term" extra while
 * this activity's injector is installed, runs the base onCreate, then sets the layout, whose view
 * injection calls onInjected and then showSettings. showSettings fills the title bar, the term
 * label and one image per wallpaper, and a tap on an image saves that wallpaper's index. Going
 * back hands the same term object to the caller.
 */
package com.belnevia.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActivityBuilder;
import unnamed.ActivityInjector;
import unnamed.CourseUtils;
import unnamed.Injectable;
import unnamed.R;
import unnamed.TermInfo;
import unnamed.ViewFinder;
import unnamed.WallpaperItem;
import unnamed.WallpaperManager;

/**
 * Shows the term it was started for and the week grid's wallpapers; a tap saves a wallpaper.
 * Leaving returns RESULT_OK with the term as "user_term", for the timetable to reload.
 */
public final class CourseSettingsActivity_
    extends CourseBaseActivity
    implements ViewFinder, Injectable
{

  private final ActivityInjector injector = new ActivityInjector();
  private TermInfo userTerm;
  private TextView termView;
  private ViewGroup wallpapersView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ActivityInjector previousInjector = ActivityInjector.install(injector);
    ActivityInjector.inject(this);
    // Read before the base onCreate so it is ready when the views are filled; showSettings calls
    // getYear on it, so the intent must carry this extra.
    userTerm = ((TermInfo) getIntent().getSerializableExtra("user_term"));
    super.onCreate(savedInstanceState);
    // Restores the injector that was current before this onCreate began.
    ActivityInjector.install(previousInjector);
    setContentView(R.layout.activity_course_settings);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Looking up the views here means onInjected, and so showSettings, runs every time a layout is
    // set.
    injector.injectViews(this);
  }

  public static CourseSettingsActivity_.CourseSettingsActivityBuilder intent(Context context) {
    return new CourseSettingsActivity_.CourseSettingsActivityBuilder(context);
  }

  @Override
  public void onInjected(ViewFinder finder) {
    termView = (((TextView) finder.findViewById(R.id.course_settings_term)));
    wallpapersView = (((ViewGroup) finder.findViewById(R.id.course_settings_wallpapers)));
    showSettings();
  }

  private void showSettings() {
    titleBar.setMode(3);
    titleBar.setTitleName(R.string.course_main_settings);
    // The label is built only from the term's year and term number, formatted by CourseUtils.
    termView.setText(CourseUtils.formatTerm(this, userTerm.getYear(), userTerm.getTerm()));
    String[] wallpapers = WallpaperManager.getWallpapers(this);
    // The same size serves as the margin on all four sides of every image.
    int margin = getResources().getDimensionPixelSize(R.dimen.course_daily_padding);
    for (int i = 0; i < wallpapers.length; i++) {
      // Copied to a final local so each anonymous listener keeps its own position; Java cannot
      // capture the changing loop variable.
      final int index = i;
      ImageView imageView = new ImageView(this);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      new WallpaperItem(wallpapers[i]).showIn(this, imageView);
      imageView.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          // Saves the position in the wallpaper list, not the wallpaper's name, so the list order
          // must be the same when showing and when saving.
          WallpaperManager.saveWallpaper(CourseSettingsActivity_.this, index);
        }

      }
      );
      // Width 0 with weight 1 gives every image an equal share of the row; three wallpapers, for
      // example, each get a third of the width less their margins.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
      params.setMargins(margin, margin, margin, margin);
      wallpapersView.addView(imageView, params);
    }
  }

  @Override
  public void onBackPressed() {
    // The title bar's back comes here too, through onLeftAction.
    setResult(RESULT_OK, new Intent().putExtra("user_term", userTerm));
    // The result is set before the base call finishes the activity, since a result set after
    // finishing no longer reaches the caller.
    super.onBackPressed();
  }

  /**
   * Builds an intent for this screen; its one key, "user_term", is the one onCreate reads and
   * onBackPressed sends back.
   */
  public static class CourseSettingsActivityBuilder
      extends ActivityBuilder<CourseSettingsActivity_.CourseSettingsActivityBuilder>
  {

    public CourseSettingsActivityBuilder(Context context) {
      super(context, CourseSettingsActivity_.class);
    }

    public CourseSettingsActivity_.CourseSettingsActivityBuilder userTerm(TermInfo userTerm) {
      return super.put("user_term", userTerm);
    }

  }

}
