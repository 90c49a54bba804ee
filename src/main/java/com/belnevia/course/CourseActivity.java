/*
 * Shows the signed-in user's course timetable for one term, either as a week grid or as a pager of
 * daily pages, with the choice between them stored as the "course_mode" preference. On creation it
 * finds the views, wires the listeners and the shortcut menu, loads the stored term from CourseDao
 * and asks the server for its current term. Each reply comes back through onSuccess or onFailure,
 * told apart by request path; a term sync replaces the stored term and its courses, then redraws
 * both views. onStart refreshes the week and holiday display and reloads courses when userTerm no
 * longer equals lastLoadedTerm. The class also receives CourseChangedEvent from EventBus, posts
 * CourseEvent, and answers the CourseTermHost calls for week, term, selector and page.
 */
package com.belnevia.course;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;
import at.technikum.mti.fancycoverflow.FancyCoverFlowAdapter;

import com.belnevia.course.views.CourseCoverView;
import com.belnevia.course.views.CourseCoverView_;
import com.belnevia.course.views.CourseViewDailyHeader;
import com.belnevia.course.views.CourseViewHeader;
import com.belnevia.course.views.CourseViewHeader_;
import com.belnevia.course.views.CourseWeekCellView;
import com.belnevia.course.views.CourseWeekCellView_;
import com.belnevia.scc.api.open.curriculum.TCourse;
import com.belnevia.scc.api.open.curriculum.TCoursePage;
import com.belnevia.scc.api.open.curriculum.TTerm;
import com.belnevia.sdk.ui.view.advance.lancher.CellLayout;
import com.belnevia.sdk.ui.view.advance.lancher.ColumnView;
import com.belnevia.widget.activity.TrackFragmentActivity;
import com.belnevia.widget.views.DynamicEmptyView;
import com.belnevia.widget.views.ShortcutView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.R;
import unnamed.CourseItem;
import unnamed.CourseChangedEvent;
import unnamed.TermInfo;
import unnamed.WallpaperItem;
import unnamed.CourseDailyFragment;
import unnamed.CourseEvent;
import unnamed.CourseTermHost;
import unnamed.CourseDao;
import unnamed.CourseUtils;
import unnamed.ErrorToast;
import unnamed.WallpaperManager;
import unnamed.AccountSession;
import unnamed.ViewSwitcher;
import unnamed.AlertDialogHelper;
import unnamed.AdapterFactory;
import unnamed.PickerDialog;
import unnamed.PickerTextAdapter;
import unnamed.ResponseParser;
import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.LoadingHelper;
import unnamed.PrefsHelper;
import unnamed.ToastUtils;
import unnamed.ThemeHelper;

/**
 * Serves as the click listener of the week grid and as the ApiCallback for every request it sends,
 * so all three request paths end in the onSuccess and onFailure methods below.
 */
public class CourseActivity extends TrackFragmentActivity implements CourseTermHost, View.OnClickListener, ApiCallback {

    private ViewGroup titleBar;
    private TextView titleText;
    private TextView titleHint;
    private LinearLayout titleLayout;
    private Button backButton;
    private Button settingsButton;
    private TextView holidayView;
    private TextView holidayWeekView;
    private CourseViewHeader courseHeader;
    private ViewPager dailyPager;
    private ViewGroup courseContainer;
    private ViewGroup dailyContainer;
    private ViewGroup weekContainer;
    private CourseViewDailyHeader dailyHeader;
    private ColumnView weekColumnView;
    private CellLayout weekCellLayout;
    private View newUpdateBadge;
    private FancyCoverFlow coverFlow;
    private DynamicEmptyView dynamicEmptyView;
    private ShortcutView shortcutView;

    /**
     * Touch-down point on the cover flow, compared with the touch-up point to tell a tap from a
     * drag.
     */
    private float downX, downY;
    /**
     * Placeholder cell inflated once in setupShortcuts and moved between empty grid cells by
     * onClick; onStop takes it out of the grid.
     */
    private View addCellView;

    /**
     * Wallpaper last applied to the week container; updateBackground sets a new background only
     * when the loaded wallpaper differs from it.
     */
    private WallpaperItem themeStyle;
    /**
     * Mode now on screen, 0 for week and 1 for daily; it can differ from the stored preference
     * until switchCourseMode brings the two together.
     */
    private int courseMode;
    private DailyPagerAdapter dailyAdapter;
    private List<ShortcutView.Item> shortcutItems;
    /**
     * Set from CourseUtils in setupShortcuts and restored after recreation; when true, the search
     * shortcut, the add placeholder and the selector events are all skipped.
     */
    private boolean isTeacher;

    @Override
    public int getWeek() {
        // Maps the pager's current page index to a week value through the same list the pager
        // adapter uses, so page index 2 returns the third entry of getWeekList for userTerm.
        return CourseUtils.getWeekList(this, userTerm)[dailyPager.getCurrentItem()];
    }

    @Override
    public TermInfo getCurrentTerm() {
        return userTerm;
    }

    /**
     * Feeds the cover flow that onClick opens when one grid cell holds several courses; it shows
     * the given list in order and uses the position as item id.
     */
    static class CourseCoverAdapter extends FancyCoverFlowAdapter {
        private Context context;
        private List<CourseItem> entities;

        public CourseCoverAdapter(Context context, List<CourseItem> entities) {
            this.context = context;
            this.entities = entities;
        }

        @Override
        public int getCount() {
            return entities.size();
        }

        @Override
        public Object getItem(int position) {
            return getCourseAt(position);
        }

        public CourseItem getCourseAt(int position) {
            return entities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getCoverFlowItem(int position, View convertView, ViewGroup parent) {
            CourseCoverView courseCoverView;
            if (convertView != null) {
                // A recycled view is cast to the generated CourseCoverView_ type, which holds
                // because every view this adapter creates comes from CourseCoverView_.build.
                courseCoverView = (CourseCoverView_) convertView;
            } else {
                courseCoverView = CourseCoverView_.build(parent.getContext());
            }
            // Width and height come from dimension resources and are reset on every bind, so a
            // recycled view can't keep another size.
            FancyCoverFlow.LayoutParams layoutParams = new FancyCoverFlow.LayoutParams(
                    context.getResources().getDimensionPixelSize(R.dimen.course_cover_width),
                    context.getResources().getDimensionPixelSize(R.dimen.course_cover_height));
            courseCoverView.setLayoutParams(layoutParams);
            courseCoverView.setCourse(getCourseAt(position));
            return courseCoverView;
        }

    }

    /**
     * One daily page per entry of getWeekList, captured when the adapter is built; reloadCourses
     * builds a new adapter each time, so the page count follows userTerm as it was at that moment.
     * As an inner class it reads userTerm from the activity.
     */
    class DailyPagerAdapter extends FragmentStatePagerAdapter {
        private int[] weekNumbers;

        public DailyPagerAdapter() {
            super(getSupportFragmentManager());
            weekNumbers = CourseUtils.getWeekList(CourseActivity.this, userTerm);
        }

        @Override
        public Fragment getItem(int index) {
            // Each page is a new CourseDailyFragment whose arguments carry its week value and the
            // whole term under the keys "week" and "user_term".
            return Fragment.instantiate(
                    CourseActivity.this, CourseDailyFragment.class.getName(), getFragmentArgs(index));
        }

        @Override
        public int getCount() {
            return weekNumbers.length;
        }

        private Bundle getFragmentArgs(int index) {
            Bundle args = new Bundle();
            args.putSerializable("week", weekNumbers[index]);
            args.putSerializable("user_term", userTerm);
            return args;
        }
    }

    /**
     * Term the server reported as current in the getUserTerm reply; it is null until that reply or
     * a restore, and updateHolidayViews shows nothing while it is null.
     */
    private TTerm currentTerm = null;
    private TermInfo userTerm = null;
    /**
     * Term whose courses were last drawn; onStart compares userTerm to it with equals, and
     * onActivityResult sets it to null so the next onStart reloads.
     */
    private TermInfo lastLoadedTerm = null;
    private ApiClient courseService = null;
    /**
     * Bound to the main looper so the delayed mode-switch animations from switchCourseMode run on
     * the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Last daily page selected; it is saved with the instance state and applied again each time
     * setupDailyPager builds a new adapter.
     */
    private int dailyPosition = 0;
    /**
     * Starts at 0, which is the value of View.VISIBLE, so a first call of setSelectorVisible with
     * VISIBLE changes nothing and posts no event.
     */
    private int selectorVisibility;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_main);
        findView();
        setupListeners();
        setupShortcuts();
        restoreState(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rebuilds state from the database, preferences and intent data, then either starts a server
     * sync on a fresh start or overwrites that state with saved values after recreation.
     */
    private void restoreState(Bundle savedInstanceState) {
        courseService = ApiClient.getInstance(getApplicationContext());
        userTerm = CourseDao.findTermByUserId(this, AccountSession.getSession(this).getUser().getId());
        Uri data = getIntent().getData();
        courseMode = PrefsHelper.getInt(this, "course_mode");
        // Segment index 1 is read, so a data URI needs at least two path segments before its
        // second one can select a mode.
        if (data != null && data.getPathSegments().size() > 1) {
            String mainSegment = data.getPathSegments().get(1);

            // A "week" link always opens the week mode (0)
            if ("week".equals(mainSegment) && courseMode != 0) {
                courseMode = 0;
                PrefsHelper.putInt(this, "course_mode", 0);
            }

        }

        // Reads the mode from preferences again, so the value written just above decides which
        // container ends up on top.
        bringModeViewsToFront();

        titleBar.setBackgroundResource(ThemeHelper.getTitleBarBackground(this));

        // On a fresh start only the server is asked; after recreation the saved term, mode, page,
        // role and server term replace what was just read, and no request is sent.
        if (savedInstanceState == null) {
            sync();
        } else {
            userTerm = (TermInfo) savedInstanceState.getSerializable("userTerm");
            courseMode = savedInstanceState.getInt("mCourseMode");
            dailyPosition = savedInstanceState.getInt("dailyPosition");
            isTeacher = savedInstanceState.getBoolean("isTeacher");
            currentTerm = (TTerm) savedInstanceState.getSerializable("currentTerm");
        }

    }

    /**
     * The reply comes to onSuccess or onFailure under this path; the empty view also calls this
     * method as a retry after a failure.
     */
    private void sync() {
        dynamicEmptyView.showLoading();
        courseService.send("/oCurriculumService?_m=getUserTerm", this, null);
    }

    /**
     * Builds two or three shortcut items: mode and settings always, search only for non-teachers,
     * bound to the settings button. The listener's position argument is compared with the items'
     * R.id values, not with list indices.
     */
    private void setupShortcuts() {
        isTeacher = CourseUtils.isTeacher(getApplicationContext());
        addCellView = View.inflate(CourseActivity.this, R.layout.view_course_week_cell_add, null);
        shortcutItems = new ArrayList<ShortcutView.Item>();
        ShortcutView.Item shortcutMode = new ShortcutView.Item(R.id.shortcut_mode, R.drawable.ic_bt_model, getString(R.string.course_main_mode));
        ShortcutView.Item shortcutSearch = new ShortcutView.Item(R.id.shortcut_search, R.drawable.course_ic_bt_add_btn, getString(R.string.course_main_search));
        ShortcutView.Item shortcutSettings = new ShortcutView.Item(R.id.shortcut_settings,
                R.drawable.ic_bt_install_btn, getString(R.string.course_main_settings));
        shortcutItems.add(shortcutMode);

        if (!isTeacher) {
            shortcutItems.add(shortcutSearch);
        }

        shortcutItems.add(shortcutSettings);
        shortcutView.bindItems(settingsButton, shortcutItems);

        shortcutView.setOnItemClickListener(new ShortcutView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (R.id.shortcut_mode == position) {
                    // Toggle between week mode (0) and daily mode (1)
                    int whichMode = courseMode == 0 ? 1 : 0;

                    // Only the preference is written here; switchCourseMode reads it back, starts
                    // the switch animation after 50 ms and updates courseMode.
                    PrefsHelper.putInt(CourseActivity.this, "course_mode", whichMode);
                    switchCourseMode(50);
                } else if (R.id.shortcut_search == position) {
                    // Search and settings both need a loaded term, so they do nothing until
                    // userTerm is set.
                    if (userTerm != null) {
                        CourseSearchActivity_.intent(CourseActivity.this).userTerm(userTerm).start();
                    }
                } else if (R.id.shortcut_settings == position) {
                    if (userTerm != null) {
                        CourseSettingsActivity_.intent(CourseActivity.this).userTerm(userTerm).startForResult(0);
                    }
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        updateBackground();
        if (userTerm != null) {
            updateCurrentWeek();
            updateWeekHint();
            updateHolidayViews();
            if (!userTerm.equals(lastLoadedTerm)) {
                dynamicEmptyView.showContent();
                lastLoadedTerm = userTerm;
                updateNewFlag();
                reloadCourses();
                checkForUpdate();
            }
        }
    }

    /**
     * Called by EventBus for each CourseChangedEvent while the activity is registered; it redraws
     * both views from the database without asking the server.
     */
    public void onEvent(CourseChangedEvent event) {

        reloadCourses();
    }

    @Override
    protected void onResume() {
        super.onResume();
        switchCourseMode(400);
    }

    /**
     * When the shown mode differs from the stored one, the switch is posted after the delay,
     * moving from the container now shown to the other one. Example: courseMode 0 and stored 1
     * animate from weekContainer to dailyContainer. If courseContainer is still animating, the
     * animation is skipped, but courseMode is still updated.
     */
    private void switchCourseMode(long delaytime) {
        int whichMode = PrefsHelper.getInt(CourseActivity.this, "course_mode");
        if (courseMode != whichMode) {

            Animation anim = courseContainer.getAnimation();

            if (anim == null || anim.hasEnded()) {
                if (courseMode == 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ViewSwitcher.animateSwitch(shortcutView, weekContainer, dailyContainer);
                        }
                    }, delaytime);

                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ViewSwitcher.animateSwitch(shortcutView, dailyContainer, weekContainer);
                        }
                    }, delaytime);
                }
            }

            courseMode = whichMode;
        }
    }

    /**
     * Sets the stacking order only, without animation, so the shortcut menu and the empty or
     * loading view stay above whichever container is in front.
     */
    private void bringModeViewsToFront() {
        courseMode = PrefsHelper.getInt(CourseActivity.this, "course_mode");

        if (courseMode == 0) {
            weekContainer.bringToFront();
        } else {
            dailyContainer.bringToFront();
        }

        shortcutView.bringToFront();
        dynamicEmptyView.bringToFront();
    }

    @Override
    protected void onStop() {
        super.onStop();
        weekCellLayout.removeView(addCellView);
        shortcutView.close();
    }

    /**
     * Besides looking up views, this makes the activity the grid's click listener, links the grid
     * to its column header, and sets a spacing of minus 20 dp so the covers overlap. A non-empty
     * "NATIVE_APP_NAME" intent extra replaces the title text.
     */
    private void findView() {
        titleBar = (ViewGroup) findViewById(R.id.course_main_titlebar);
        titleText = (TextView) findViewById(R.id.course_main_title);
        titleHint = (TextView) findViewById(R.id.course_main_title_hint);
        titleLayout = (LinearLayout) findViewById(R.id.course_top_middle_layout);
        backButton = (Button) findViewById(R.id.course_top_left_btn);
        settingsButton = (Button) findViewById(R.id.course_top_right_btn);
        holidayView = (TextView) findViewById(R.id.course_holiday);
        holidayWeekView = (TextView) findViewById(R.id.course_holiday_week);
        courseHeader = (CourseViewHeader_) findViewById(R.id.course_header);
        dailyPager = (ViewPager) findViewById(R.id.course_daily_content);
        courseContainer = (ViewGroup) findViewById(R.id.course_container);
        dailyContainer = (ViewGroup) findViewById(R.id.course_daily);
        weekContainer = (ViewGroup) findViewById(R.id.course_week);
        dailyHeader = (CourseViewDailyHeader) findViewById(R.id.course_daily_header);
        weekColumnView = (ColumnView) findViewById(R.id.course_week_column);
        weekCellLayout = (CellLayout) findViewById(R.id.course_week_content);
        weekCellLayout.setOnClickListener(this);
        weekCellLayout.setColumnView(weekColumnView);
        coverFlow = (FancyCoverFlow) findViewById(R.id.fancyCoverFlow);
        dynamicEmptyView = (DynamicEmptyView) findViewById(R.id.dynamicEmptyView);
        newUpdateBadge = findViewById(R.id.course_update_new);
        shortcutView = (ShortcutView) findViewById(R.id.shortcutView);
        settingsButton.setBackgroundResource(R.drawable.com_bt_ttb_setting);
        dailyContainer.setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE);
        weekContainer.setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE);
        coverFlow.setSpacing(-CourseUtils.dpToPx(CourseActivity.this, 20.0F));

        if (!TextUtils.isEmpty(getIntent().getStringExtra("NATIVE_APP_NAME"))) {
            titleText.setText(getIntent().getStringExtra("NATIVE_APP_NAME"));
        }
    }

    private void setupListeners() {
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userTerm == null) {
                    return;
                }

                // The picker offers weeks 1 to n and starts at the zero-based index of the
                // selected week, so selected week 3 starts it at index 2.
                int[] init = new int[]{userTerm.getSelectWeek() - 1};
                final Integer[] weekChoices = new Integer[CourseUtils.weekCount(userTerm.getNumOfWeek())];
                for (int i = 0; i < weekChoices.length; i++) {
                    weekChoices[i] = i + 1;
                }
                PickerDialog<Integer> dialog = new PickerDialog<Integer>(CourseActivity.this);
                dialog.setData(new AdapterFactory<Integer>() {
                    @Override
                    public PickerTextAdapter create(int index, final Context context, final Integer[] data) {
                        return new PickerTextAdapter(context) {
                            @Override
                            public CharSequence getItemText(int pos) {
                                // Positions outside the data array get null text instead of an
                                // index error.
                                if (pos >= 0 && pos < data.length) {
                                    return CourseUtils.formatWeek(context, data[pos]);
                                } else {
                                    return null;
                                }
                            }

                            @Override
                            public int getItemsCount() {
                                return data.length;
                            }
                        };
                    }

                    @Override
                    public PickerTextAdapter createFromList(int index, Context context, List<Integer> data) {
                        // Only the array form is used, because setData below is given an Integer
                        // array per column, so the list form returns null.
                        return null;
                    }
                }, init, new Integer[][]{weekChoices});
                dialog.setListener(new PickerDialog.Listener() {
                    @Override
                    public void onSelected(int... indices) {
                        // Column 0 is the only column, and weekChoices[i] is i + 1, so picked
                        // index 4 gives week 5.
                        int selectedWeek = weekChoices[indices[0]];
                        userTerm.setSelectWeek(selectedWeek);
                        // When activate is 0 the picked week also becomes the current week and the
                        // term is saved; when activate is 1 only the selected week changes, and
                        // updateCurrentWeek recomputes the current week from the start date.
                        if (userTerm.getActivate() == 0) {
                            userTerm.setCurrentWeek(selectedWeek);
                            CourseDao.updateTerm(getApplicationContext(), userTerm);
                        }

                        updateWeekHint();
                        reloadCourses();
                    }
                });
                dialog.show();
                // The title is the formatted year and term, set after show.
                dialog.setTitle(CourseUtils.formatTerm(CourseActivity.this, userTerm.getYear(), userTerm.getTerm()));
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings screen returns under request code 0, handled in onActivityResult.
                CourseSettingsActivity_.intent(CourseActivity.this).userTerm(userTerm).startForResult(0);
            }
        });

        dailyPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {

                // Turning a page shows the selector and remembers the page for
                // onSaveInstanceState.
                setSelectorVisible(View.VISIBLE);
                // Keeps the daily header's highlight on the same index as the page now shown.
                dailyHeader.setSelect(position);
                dailyPosition = position;

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        coverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((CourseCoverView) ((ViewGroup) view).getChildAt(0)).showCourseDetail((CourseItem) coverFlow.getAdapter().getItem(position));
            }
        });

        // A tap without dragging on the cover flow closes it
        coverFlow.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        float endX = event.getX(), endY = event.getY();
                        // A movement of 10 px or less counts as a tap and closes the flow through
                        // onBackPressed; down at (100,100) and up at (106,108) is exactly 10.
                        // Returning false lets the cover flow still handle the event for scrolling
                        // and item clicks.
                        if (Math.sqrt(Math.abs(((endX - downX) * (endX - downX) + (endY - downY) * (endY - downY)))) <= 10) {
                            onBackPressed();
                        }
                        break;
                    }

                    default:
                        break;
                }

                return false;

            }
        });

        // A tap on the quiet view shown after a failed request sends the getUserTerm request
        // again.
        dynamicEmptyView.setOnEmptyViewClickListener(new DynamicEmptyView.OnEmptyViewClickListener() {
            @Override
            public void onQuietViewClick() {
                sync();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            userTerm = (TermInfo) data.getSerializableExtra("user_term");
            lastLoadedTerm = null;
        }
    }

    /**
     * The current week moves with the calendar only for an activated term (activate 1); in both
     * cases the selected week is reset to the current one. With activate 0 and a stored current
     * week 7, the selection becomes 7 whatever the calculation gives.
     */
    private void updateCurrentWeek() {
        int currentWeek = CourseUtils.calculateWeek(userTerm.getStartDate(), userTerm);
        if (userTerm.getActivate() == 1) {
            userTerm.setCurrentWeek(currentWeek);
        }

        userTerm.setSelectWeek(userTerm.getCurrentWeek());
    }

    /**
     * Comparing with equals avoids resetting the same background on every start.
     */
    private void updateBackground() {
        WallpaperItem currentStyle = WallpaperManager.loadWallpaper(this);
        if (!currentStyle.equals(themeStyle)) {
            weekContainer.setBackgroundResource(currentStyle.getResourceId(this));
            themeStyle = currentStyle;
        }
    }

    /**
     * Reads the term's courses from the database, then rebuilds the daily pager and redraws the
     * week grid from that list.
     */
    private void reloadCourses() {
        settingsButton.setVisibility(View.VISIBLE);
        List<CourseItem> courses = CourseDao.getCourses(this, userTerm);
        setupDailyPager();
        renderCourses(courses);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("userTerm", userTerm);
        outState.putInt("mCourseMode", courseMode);
        outState.putInt("dailyPosition", dailyPosition);
        outState.putBoolean("isTeacher", isTeacher);
        outState.putSerializable("currentTerm", currentTerm);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * A new adapter each time drops the old daily pages, so they are rebuilt with the term's
     * current week list, and the saved daily page is then shown again.
     */
    private void setupDailyPager() {
        dailyAdapter = new DailyPagerAdapter();
        dailyPager.setAdapter(dailyAdapter);
        dailyHeader.setSelect(dailyPager.getCurrentItem());
        dailyPager.setCurrentItem(dailyPosition);
        dailyHeader.setUserTerm(userTerm);
    }

    /**
     * Each course goes to the column of its week value, starting at row bt - 1 and spanning et -
     * bt + 1 rows; bt 3 and et 4 give row 2 and span 2. A course matching an existing cell at the
     * same place and span is added to that cell, which onClick then opens as a cover flow.
     */
    private void renderCourses(List<CourseItem> courses) {
        courseHeader.setUserTerm(userTerm);
        weekCellLayout.setLongAxisCells(CourseUtils.lessonCellCount(userTerm.getMaxLesson()));
        // Clears the cells drawn before, including the add placeholder, before the courses are
        // laid out again.
        weekCellLayout.removeAllViewsInLayout();

        for (CourseItem course : courses) {
            int col = toColumnIndex(course.getWeek().getValue());
            int row = course.getBt() - 1;
            int spanY = course.getEt() - course.getBt() + 1;
            CourseWeekCellView cellView = (CourseWeekCellView) weekCellLayout.getViewAt(col, row, 1, spanY, null);
            if (cellView == null) {
                cellView = CourseWeekCellView_.build(this);
                cellView.setCourse(course);
                weekCellLayout.addSpanView(cellView, col, row, 1, spanY);
            } else {
                cellView.addCourse(course);
            }
        }
        weekCellLayout.requestLayout();
    }

    /**
     * Searches the term's week list for the value and returns its index; a value not in the list
     * throws a RuntimeException, which stops the render.
     */
    private int toColumnIndex(int value) {
        int index;
        int[] weekList = CourseUtils.getWeekList(this, userTerm);
        for (index = 0; index < weekList.length; index++) {
            if (value == weekList[index]) {
                return index;
            }
        }

        throw new RuntimeException(value + " week is error!");
    }

    private void updateWeekHint() {
        titleHint.setVisibility(View.VISIBLE);
        // The current-course hint is used only when the selected week is the current week of an
        // activated term; otherwise the plain hint shows the selected week.
        if (userTerm.getCurrentWeek() == userTerm.getSelectWeek() && userTerm.getActivate() == 1) {
            titleHint.setText(getString(R.string.course_main_current_course_hint, String.valueOf(userTerm.getSelectWeek())));
        } else {
            titleHint.setText(getString(R.string.course_main_course_hint, String.valueOf(userTerm.getSelectWeek())));
        }
    }

    private void updateHolidayViews() {
        // The holiday labels show only when the server's term is known, the stored term is not
        // activated, and both have the same year and term.
        if (currentTerm == null || userTerm.getActivate() == 1 ||
                !(userTerm.getYear().equals(currentTerm.getYear())) || !(userTerm.getTerm().equals(currentTerm.getTerm()))) {
            holidayView.setVisibility(View.GONE);
            holidayWeekView.setVisibility(View.GONE);
        } else {
            holidayView.setVisibility(View.VISIBLE);
            holidayWeekView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the term's last update time with its year and term; the reply is a boolean string
     * handled in onSuccess.
     */
    private void checkForUpdate() {
        if (userTerm != null) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("maxUpdateAt", userTerm.getUpdateAt());
            params.put("year", userTerm.getYear());
            params.put("term", userTerm.getTerm());

            courseService.send("/oCurriculumService?_m=hasNewUpdate", this, params);
        }
    }

    /**
     * The term travels with the request as an extra argument and comes back as args[0] in
     * onSuccess; the loading dialog is dismissed in either callback.
     */
    private void syncTerm(TermInfo term) {
        LoadingHelper.show(this, R.string.course_synchro_loading_hint);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("year", term.getYear());
        params.put("term", term.getTerm());
        courseService.send("/oCurriculumService?_m=queryTermCourses", this, params, term);
    }

    @Override
    public void onSuccess(String uri, String result, Object... args) {
        if (uri.equals("/oCurriculumService?_m=getUserTerm")) {
            TTerm term = ResponseParser.getInstance().parse(result, TTerm.class);
            currentTerm = term;
            // If the stored term matches the server's current year and term, only the week display
            // is refreshed and the loading view hidden. Otherwise the server's term is fetched in
            // full and arrives below as a new TermInfo.
            if (userTerm != null && userTerm.getYear().equals(term.getYear()) && userTerm.getTerm().equals(term.getTerm())) {
                updateCurrentWeek();
                updateWeekHint();
                updateHolidayViews();
                dynamicEmptyView.showContent();
            } else {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("year", term.getYear());
                params.put("term", term.getTerm());
                courseService.send("/oCurriculumService?_m=queryTermCourses", this, params, TermInfo.fromTerm(term));
            }
        } else if (uri.equals("/oCurriculumService?_m=queryTermCourses")) {

            TCoursePage coursePage = ResponseParser.getInstance().parse(result, TCoursePage.class);
            // args[0] is the TermInfo sent with the request: a new one from TermInfo.fromTerm
            // after getUserTerm, or the stored userTerm when the sync dialog started it.
            TermInfo term = (TermInfo) args[0];
            term.setUserId(AccountSession.getSession(this).getUser().getId());
            term.setCurrentWeek(CourseUtils.calculateWeek(term.getStartDate(), term));
            term.setSelectWeek(term.getCurrentWeek());
            term.setUpdateAt(coursePage.getUpdateAt());
            term.setSyncAt(System.currentTimeMillis());
            term.setEnableAt(System.currentTimeMillis());
            term.setNewFlag(0);

            // A term with id 0 is inserted, and any other id is updated in place.
            if (term.getId() != 0) {
                CourseDao.updateTerm(this, term);
            } else {
                CourseDao.insertTerm(this, term);
            }

            // The term's old courses are deleted and the reply's items inserted, so the stored set
            // matches the server's page.
            CourseDao.deleteCoursesByTermId(this, term.getId());
            for (TCourse tc : coursePage.getItems()) {
                CourseItem course = CourseItem.fromCourse(tc);
                course.setTermId(term.getId());
                CourseDao.insertCourse(this, course);
            }

            userTerm = term;
            updateCurrentWeek();
            updateWeekHint();
            updateHolidayViews();
            updateNewFlag();
            reloadCourses();
            dynamicEmptyView.showContent();
            LoadingHelper.dismiss();
            ToastUtils.show(this, R.string.course_settings_sync_successfully);
        } else if (uri.equals("/oCurriculumService?_m=hasNewUpdate")) {
            // Boolean.valueOf is true only for "true" in any letter case, so any other reply
            // counts as no update.
            boolean newUpdate = Boolean.valueOf(result);
            userTerm.setNewFlag(newUpdate ? 1 : 0);
            CourseDao.updateTerm(this, userTerm);
            updateNewFlag();
            if (newUpdate) {
                showSyncDialog();
            }
        }
    }

    @Override
    public void onFailure(String uri, int code, String message, Object... args) {
        if (uri.equals("/oCurriculumService?_m=getUserTerm")) {
            ErrorToast.show(CourseActivity.this, code, message);
            dynamicEmptyView.showQuiet();
        } else if (uri.equals("/oCurriculumService?_m=queryTermCourses")) {
            ErrorToast.show(this, code, message);
            dynamicEmptyView.showQuiet();
        }
        LoadingHelper.dismiss();
    }

    /**
     * Confirming syncs userTerm, which rewrites its courses through the queryTermCourses branch of
     * onSuccess; cancelling only closes the dialog.
     */
    public void showSyncDialog() {
        AlertDialogHelper.Builder builder = new AlertDialogHelper.Builder(this);
        builder.setTitle(getString(R.string.delete_title));
        builder.setMessage(R.string.course_settings_sync_message_new);
        builder.setPositiveButton(getResources().getString(R.string.course_settings_sync_yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        syncTerm(userTerm);
                        dialog.dismiss();
                    }
                }
        );
        builder.setNegativeButton(getResources().getString(R.string.delete_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }

        ).create().show();
    }

    private void updateNewFlag() {
        // The badge shows only when the stored flag is 1; any other value hides it.
        newUpdateBadge.setVisibility(userTerm.getNewFlag() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (coverFlow.getVisibility() == View.VISIBLE) {
            coverFlow.setVisibility(View.GONE);
        } else if (shortcutView.isOpen()) {
            shortcutView.close();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The grid passes a CellInfo tag. A course cell with several courses opens the cover flow,
        // and one with a single course shows its detail. Any other occupied cell, such as the add
        // placeholder, opens search for that column's week and lesson cellY + 1, so cellX 2 and
        // cellY 3 give the third week value and lesson 4.
        CellLayout.CellInfo cellInfo = (CellLayout.CellInfo) v.getTag();

        if (cellInfo.cell != null) {
            if (cellInfo.cell instanceof CourseWeekCellView) {
                CourseWeekCellView cellView = (CourseWeekCellView) cellInfo.cell;
                if (cellView.hasMultipleCourses()) {
                    List<CourseItem> courses = cellView.getCourses();
                    coverFlow.setAdapter(new CourseCoverAdapter(getApplicationContext(), courses));
                    coverFlow.setVisibility(View.VISIBLE);
                } else {
                    cellView.showDetail();
                }
            } else {
                CourseSearchActivity_.intent(this).userTerm(userTerm).week(CourseUtils.getWeekList(this, userTerm)[cellInfo.cellX]).lesson(cellInfo.cellY + 1).start();
            }
        } else if (!isTeacher) {

            // An attached placeholder is moved to the tapped empty cell; a detached one is added
            // there.
            if (addCellView.getParent() != null) {
                weekCellLayout.moveViewTo(addCellView, cellInfo.cellX, cellInfo.cellY);
            } else {
                weekCellLayout.removeView(addCellView);
                weekCellLayout.addViewAt(addCellView, cellInfo.cellX, cellInfo.cellY);
            }
        }
    }

    @Override
    public void setSelectorVisible(int which) {
        if (isTeacher) {
            return;
        }
        if (this.selectorVisibility != which) {
            this.selectorVisibility = which;

            EventBus.getDefault().post(new CourseEvent.Builder().
                    setType(1).
                    build());
        }

    }

    @Override
    public int getSelectorVisibility() {
        return this.selectorVisibility;
    }

    @Override
    public void setSelect(int which) {

        // Scrolls the daily pager smoothly to the given page index.
        dailyPager.setCurrentItem(which, true);

    }

}
