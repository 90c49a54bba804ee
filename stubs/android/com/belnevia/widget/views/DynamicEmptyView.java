package com.belnevia.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DynamicEmptyView extends FrameLayout {
    public interface OnEmptyViewClickListener {
        void onQuietViewClick();
    }
    public DynamicEmptyView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void showLoading() { }
    public void showEmpty() { }
    public void showError() { }
    public void showContent() { }
    public void showQuiet() { }
    public void setOnEmptyViewClickListener(OnEmptyViewClickListener listener) { }
}
