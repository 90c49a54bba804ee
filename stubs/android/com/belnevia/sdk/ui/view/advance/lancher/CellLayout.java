/*
 * Stand-in for the grid layout of the maker's widget library, which this module uses but does not
 * hold: seven weekday columns by a settable number of lesson rows of a fixed height. Children take
 * whole cells; a tap tags the layout with the touched cell and performs its click.
 */
package com.belnevia.sdk.ui.view.advance.lancher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class CellLayout extends ViewGroup {
    private static final int COLUMNS = 7;

    public static class CellInfo {
        public View cell;
        public int cellX;
        public int cellY;
    }

    private static class CellParams extends ViewGroup.LayoutParams {
        int cellX, cellY, spanX, spanY;

        CellParams(int cellX, int cellY, int spanX, int spanY) {
            super(0, 0);
            this.cellX = cellX;
            this.cellY = cellY;
            this.spanX = spanX;
            this.spanY = spanY;
        }
    }

    private final int cellHeight;
    private int cellWidth;
    private int rows;
    private ColumnView columnView;

    public CellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        cellHeight = Math.round(56 * context.getResources().getDisplayMetrics().density);
    }

    public void setLongAxisCells(int cells) {
        rows = cells;
        if (columnView != null) {
            columnView.setCells(rows, cellHeight);
        }
        requestLayout();
    }

    public void setColumnView(ColumnView columnView) {
        this.columnView = columnView;
        columnView.setCells(rows, cellHeight);
    }

    public void addSpanView(View view, int cellX, int cellY, int spanX, int spanY) {
        addView(view, new CellParams(cellX, cellY, spanX, spanY));
    }

    public View getViewAt(int cellX, int cellY, int spanX, int spanY, View ignoreView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellParams p = (CellParams) child.getLayoutParams();
            if (child != ignoreView && p.cellX == cellX && p.cellY == cellY && p.spanX == spanX && p.spanY == spanY) {
                return child;
            }
        }
        return null;
    }

    public void addViewAt(View view, int cellX, int cellY) {
        addSpanView(view, cellX, cellY, 1, 1);
    }

    public void moveViewTo(View view, int cellX, int cellY) {
        CellParams p = (CellParams) view.getLayoutParams();
        p.cellX = cellX;
        p.cellY = cellY;
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && cellWidth > 0) {
            CellInfo info = new CellInfo();
            info.cellX = Math.min((int) event.getX() / cellWidth, COLUMNS - 1);
            info.cellY = (int) event.getY() / cellHeight;
            for (int i = getChildCount() - 1; i >= 0 && info.cell == null; i--) {
                CellParams p = (CellParams) getChildAt(i).getLayoutParams();
                if (info.cellX >= p.cellX && info.cellX < p.cellX + p.spanX
                        && info.cellY >= p.cellY && info.cellY < p.cellY + p.spanY) {
                    info.cell = getChildAt(i);
                }
            }
            setTag(info);
            performClick();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        cellWidth = width / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellParams p = (CellParams) child.getLayoutParams();
            child.measure(MeasureSpec.makeMeasureSpec(p.spanX * cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(p.spanY * cellHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rows * cellHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellParams p = (CellParams) child.getLayoutParams();
            int left = p.cellX * cellWidth;
            int top = p.cellY * cellHeight;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
