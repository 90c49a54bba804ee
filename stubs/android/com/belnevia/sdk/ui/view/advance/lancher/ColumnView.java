package com.belnevia.sdk.ui.view.advance.lancher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ColumnView extends LinearLayout {
    public ColumnView(Context context, AttributeSet attrs) { super(context, attrs); }
}
