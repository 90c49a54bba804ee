/*
 * Stand-in for the pull-to-refresh widget library, which no registry serves as a jar (and which
 * lacks the setMore the code calls). A drag downwards with the view at its top calls
 * onPullDownToRefresh; a subclass calls pullUp when the end is reached, which calls
 * onPullUpToRefresh while more is allowed. One refresh at a time: onRefreshComplete ends it;
 * setMore(false) stops paging until setMore(true) allows it again.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private OnRefreshListener2<T> listener;

    private boolean refreshing;

    private boolean more = true;

    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract T getRefreshableView();

    protected abstract boolean isAtTop();

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && listener != null && isAtTop()
                && event.getY() - downY > 80 * getResources().getDisplayMetrics().density) {
            // Refreshing starts on the move that passes 80dp, and nothing is drawn. The library
            // shows a header that follows the finger and starts the refresh only when the finger
            // is released past its threshold.
            refreshing = true;
            listener.onPullDownToRefresh(this);
        }
        return super.dispatchTouchEvent(event);
    }

    protected void pullUp() {
        if (!refreshing && more && listener != null) {
            refreshing = true;
            listener.onPullUpToRefresh(this);
        }
    }
}
