package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    private final ListView listView;
    public PullToRefreshListView(Context context, AttributeSet attrs) { super(context, attrs); listView = new ListView(context); addView(listView); }
    @Override public ListView getRefreshableView() { return listView; }
    public void setEmptyView(View view) { listView.setEmptyView(view); }
    public void setAdapter(ListAdapter adapter) { listView.setAdapter(adapter); }
    public void setOnScrollListener(AbsListView.OnScrollListener listener) { listView.setOnScrollListener(listener); }
    public void setMore(boolean more) { }
}
