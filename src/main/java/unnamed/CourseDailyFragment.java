/*
 * Supplies the daily data provider and the daily views to CourseListFragment. During onCreate it
 * installs its own ActivityInjector, restoring the one that install returned once the parent's
 * onCreate finishes. onViewCreated hands this fragment to holder.injectViews as the view finder.
 * onInjected binds the list and the term text from that finder and then starts the list.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnevia.widget.views.overscroll.OverscrollListView;

public final class CourseDailyFragment extends CourseListFragment implements ViewFinder, Injectable {
    private View contentView;

    private final ActivityInjector holder = new ActivityInjector();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInjector prevHolder = ActivityInjector.install(holder);

        // Must come before super.onCreate, because CourseListFragment.onCreate calls
        // dataProvider.createDailyConfig(); a null provider there would throw.
        initProvider(savedInstanceState);

        super.onCreate(savedInstanceState);

        ActivityInjector.install(prevHolder);
    }

    @Override
    public View findViewById(int id) {
        // Searches only this fragment's own view, and returns null before onCreateView and after
        // onDestroyView.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the daily layout when the superclass supplies no view.
        if (contentView == null)
            contentView = inflater.inflate(R.layout.fragment_course_daily, container, false);

        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Cleared first so findViewById cannot hand out views from a destroyed hierarchy.
        contentView = null;
        super.onDestroyView();
    }

    private void initProvider(Bundle state) {
        ActivityInjector.inject(this);

        dataProvider = CourseDailyBuilderContext.create(getActivity());
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);

        holder.injectViews(this);
    }

    @Override
    public void onInjected(ViewFinder finder) {
        // Both fields must be assigned before initList, which attaches the adapter to this list
        // and writes termText in refreshData.
        overscrollList = (OverscrollListView) finder.findViewById(R.id.daily_list);
        termText = (TextView) finder.findViewById(R.id.daily_term);

        initList();
    }
}
