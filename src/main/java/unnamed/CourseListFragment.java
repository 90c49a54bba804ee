/*
 * Shows one term's courses for one week in a list. It also makes the host activity's selector
 * visible when the user scrolls or drags the list. A subclass must set dataProvider before
 * onCreate, and set overscrollList and termText before calling initList. week and term come from
 * the fragment arguments. onStart refreshes the term from the host and reloads the courses through
 * CourseDao. The fragment is registered on EventBus only between onStart and onStop.
 */
package unnamed;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.belnevia.widget.views.overscroll.OverscrollListView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CourseListFragment extends BaseFragment {

    TextView termText;

    OverscrollListView overscrollList;

    private CourseResultAdapter adapter;

    CourseDailyBuilder dataProvider;

    int week;

    TermInfo term;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // dataProvider must already be non-null here; the subclass assigns it before calling this
        // method.
        adapter = new CourseResultAdapter(this.getActivity(), dataProvider.createDailyConfig());

        Bundle bd = getArguments();
        // Needs an arguments bundle holding "week" and a serializable "user_term"; a missing
        // "week" reads as 0.
        week = bd.getInt("week");
        term = (TermInfo) bd.getSerializable("user_term");
    }

    void initList() {
        ((ListView)overscrollList.getOverscrollView()).setAdapter(adapter);
        ((ListView)overscrollList.getOverscrollView()).setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any state other than idle, whether a touch scroll or a fling, reveals the
                // selector.
                if (scrollState != SCROLL_STATE_IDLE && getActivity() instanceof CourseTermHost) {
                    CourseTermHost host = (CourseTermHost) getActivity();
                    host.setSelectorVisible(View.VISIBLE);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        overscrollList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_MOVE is handled. Returning false lets the list still receive the
                // touch, so scrolling continues.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (getActivity() instanceof CourseTermHost) {
                            CourseTermHost host = (CourseTermHost) getActivity();
                            if (host.getSelectorVisibility() != View.VISIBLE)
                                host.setSelectorVisible(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // First load, run once the adapter is attached; onStart loads again afterwards.
        refreshData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop.
        EventBus.getDefault().register(this);
        // syncTerm runs first so the query below uses the host's current term. termText must
        // already be bound by this point.
        syncTerm();
        refreshData();
    }

    // 外部可能改变当前 Term id
    private void syncTerm() {
        if (getActivity() instanceof CourseTermHost) {
            CourseTermHost host = (CourseTermHost) getActivity();
            TermInfo temp = host.getCurrentTerm();
            // TermInfo.equals compares only year and term, so a host term that matches on those
            // keeps the existing object. A null host term leaves the argument term in place.
            if (temp != null && !temp.equals(term)) {
                term = temp;
            }
        }
    }

    private void refreshData() {
        // term must be non-null here, since its year and term are read directly.
        termText.setText(CourseUtils.termText(this.getActivity(), term.getYear(), term.getTerm(), R.string.course_settings_year_term_text_day));
        List<CourseItem> course = CourseDao.queryCourses(getActivity(), term, week);
        // The builder turns the raw course rows into the rows the adapter shows.
        adapter.setList(dataProvider.buildDailyViews(term, course));
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(CourseEvent event) {
        // Only type 1 redraws, and it reuses the current list without querying again.
        if (event != null && event.getType() == 1) {
            adapter.notifyDataSetChanged();
        }
    }


}
