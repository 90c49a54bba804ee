/*
 * Stand-in for the empty/loading view of the maker's widget library, which this module uses but
 * does not hold. As a list's empty view, the list decides when it is shown; showLoading, showError
 * and showQuiet show it themselves and showContent hides it. A tap in the quiet state calls the
 * listener.
 */
package com.belnevia.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.R;

public class DynamicEmptyView extends LinearLayout implements View.OnClickListener {
    public interface OnEmptyViewClickListener {
        void onQuietViewClick();
    }

    private final ProgressBar progressBar;

    private final TextView textView;

    private boolean quiet;

    private OnEmptyViewClickListener listener;

    public DynamicEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.color.course_background);
        progressBar = new ProgressBar(context);
        addView(progressBar);
        textView = new TextView(context);
        textView.setTextColor(getResources().getColor(R.color.course_text_secondary));
        addView(textView);
        setOnClickListener(this);
    }

    public void showLoading() {
        show(true, R.string.course_loading);
        setVisibility(VISIBLE);
    }

    public void showEmpty() {
        show(false, R.string.widget_empty);
    }

    public void showError() {
        show(false, R.string.widget_error);
        setVisibility(VISIBLE);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void showQuiet() {
        show(false, R.string.widget_retry);
        quiet = true;
        setVisibility(VISIBLE);
    }

    public void setOnEmptyViewClickListener(OnEmptyViewClickListener listener) {
        this.listener = listener;
    }

    private void show(boolean loading, int textId) {
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        textView.setText(textId);
        quiet = false;
    }

    @Override
    public void onClick(View view) {
        if (quiet && listener != null) {
            listener.onQuietViewClick();
        }
    }
}
