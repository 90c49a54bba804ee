/*
 * Stand-in for the overscroll list of the maker's widget library, which this module uses but does
 * not hold. It holds the ListView that getOverscrollView returns, with no overscroll effect.
 */
package com.belnevia.widget.views.overscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

public class OverscrollListView extends FrameLayout {

    private final ListView listView;

    public OverscrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        addView(listView);
    }

    public ListView getOverscrollView() {
        return listView;
    }

    /**
     * The list takes the touches, so it is the list that reports them to the listener.
     */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        listView.setOnTouchListener(listener);
    }
}
