package com.belnevia.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class ShortcutView extends LinearLayout {
    public static class Item {
        public Item(int id, int icon, String label) { }
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public ShortcutView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void bindItems(View anchor, List<Item> items) { }
    public void setOnItemClickListener(OnItemClickListener listener) { }
    public void close() { }
    public boolean isOpen() { return false; }
}
