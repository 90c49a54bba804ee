/*
 * Stand-in for the shortcut menu of the maker's widget library, which this module uses but does not
 * hold: a column of rows (icon and label), opened and closed by a click on its anchor; a click on a
 * row closes it and reports the row's item id.
 */
package com.belnevia.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ShortcutView extends LinearLayout {
    public static class Item {
        final int id;
        final int icon;
        final String label;

        public Item(int id, int icon, String label) {
            this.id = id;
            this.icon = icon;
            this.label = label;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener listener;

    public ShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void bindItems(View anchor, List<Item> items) {
        removeAllViews();
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        for (final Item item : items) {
            TextView row = new TextView(getContext());
            row.setId(item.id);
            row.setText(item.label);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setCompoundDrawablePadding(pad);
            row.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                    listener.onItemClick(item.id);
                }
            });
            addView(row);
        }
        close();
        anchor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(isOpen() ? GONE : VISIBLE);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void close() {
        setVisibility(GONE);
    }

    public boolean isOpen() {
        return getVisibility() == VISIBLE;
    }
}
