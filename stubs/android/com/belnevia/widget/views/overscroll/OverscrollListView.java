package com.belnevia.widget.views.overscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

public class OverscrollListView extends FrameLayout {
    private final ListView listView;
    public OverscrollListView(Context context, AttributeSet attrs) { super(context, attrs); listView = new ListView(context); addView(listView); }
    public ListView getOverscrollView() { return listView; }
}
