package com.belnevia.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TitleBar extends LinearLayout {
    public interface OnActionChangedListener {
        void onLeftAction();

        void onRightAction();
    }
    public TitleBar(Context context) { super(context); }
    public TitleBar(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setMode(int mode) { }
    public void setTitleName(CharSequence title) { }
    public void setTitleName(int titleId) { }
    public void setOnActionChangedListener(OnActionChangedListener listener) { }
}
