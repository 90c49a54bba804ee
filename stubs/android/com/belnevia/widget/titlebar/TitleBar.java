/*
 * Stand-in for the title bar of the maker's widget library, which this module uses but does not
 * hold: a back button (the left action, shown in mode 3) and the screen's title.
 */
package com.belnevia.widget.titlebar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.R;

public class TitleBar extends LinearLayout implements View.OnClickListener {
    public interface OnActionChangedListener {
        void onLeftAction();

        void onRightAction();
    }

    private final Button backButton;

    private final TextView titleView;

    private OnActionChangedListener listener;

    public TitleBar(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        backButton = new Button(context);
        backButton.setText(R.string.widget_back);
        backButton.setVisibility(GONE);
        backButton.setOnClickListener(this);
        addView(backButton);
        titleView = new TextView(context);
        titleView.setTextColor(getResources().getColor(R.color.course_title_text));
        titleView.setTextSize(18);
        titleView.setPadding(24, 24, 24, 24);
        addView(titleView);
    }

    public void setMode(int mode) {
        backButton.setVisibility(mode == 3 ? VISIBLE : GONE);
    }

    public void setTitleName(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleName(int titleId) {
        titleView.setText(titleId);
    }

    public void setOnActionChangedListener(OnActionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onLeftAction();
    }
}
