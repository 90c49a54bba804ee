package com.belnevia.sdk.ui.view.advance.lancher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CellLayout extends ViewGroup {
    public static class CellInfo {
        public View cell;
        public int cellX;
        public int cellY;
    }
    public CellLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setLongAxisCells(int cells) { }
    public void setColumnView(ColumnView columnView) { }
    public void addSpanView(View view, int cellX, int cellY, int spanX, int spanY) { addView(view); }
    public View getViewAt(int cellX, int cellY, int spanX, int spanY, View ignore) { return null; }
    public void addViewAt(View view, int cellX, int cellY) { addView(view); }
    public void moveViewTo(View view, int cellX, int cellY) { }
    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) { }
}
