package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
    public PullToRefreshBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public abstract T getRefreshableView();
    public void setOnRefreshListener(OnRefreshListener2<T> listener) { }
    public void onRefreshComplete() { }
}
