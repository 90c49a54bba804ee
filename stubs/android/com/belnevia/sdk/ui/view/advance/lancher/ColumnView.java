/*
 * Stand-in for the lesson-number column of the maker's widget library, which this module uses but
 * does not hold: the numbers 1..n, one per row of the CellLayout beside it.
 */
package com.belnevia.sdk.ui.view.advance.lancher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ColumnView extends LinearLayout {
    public ColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    void setCells(int count, int cellHeight) {
        removeAllViews();
        for (int i = 1; i <= count; i++) {
            TextView number = new TextView(getContext());
            number.setText(String.valueOf(i));
            number.setGravity(Gravity.CENTER);
            addView(number, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));
        }
    }
}
