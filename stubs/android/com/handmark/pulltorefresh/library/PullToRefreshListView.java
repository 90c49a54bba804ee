/*
 * Stand-in for the pull-to-refresh library's list (see PullToRefreshBase): a ListView, with the
 * empty view drawn over it (place the empty view inside this element in the layout); showing the
 * last row pulls up.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {
    private final ListView listView;

    private AbsListView.OnScrollListener scrollListener;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setOnScrollListener(this);
        addView(listView);
    }

    @Override
    public ListView getRefreshableView() {
        return listView;
    }

    public void setEmptyView(View view) {
        listView.setEmptyView(view);
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    protected boolean isAtTop() {
        return listView.getVisibility() != VISIBLE || listView.getChildCount() == 0
                || listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // The library never refreshes just because the last row shows: its pull-up needs a
            // drag at the end, and reaching the end only calls its last-item-visible listener.
            pullUp();
        }
    }
}
