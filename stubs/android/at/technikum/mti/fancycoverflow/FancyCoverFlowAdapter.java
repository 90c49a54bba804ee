/*
 * Stand-in for the adapter base of the FancyCoverFlow widget, which no registry serves: each item
 * view that getCoverFlowItem gives is shown inside a wrapper, and the wrapper's child is handed back
 * to getCoverFlowItem as its convertView when the wrapper is reused.
 */
package at.technikum.mti.fancycoverflow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

public abstract class FancyCoverFlowAdapter extends BaseAdapter {
    public abstract View getCoverFlowItem(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout wrapper = convertView != null ? (FrameLayout) convertView : new FrameLayout(parent.getContext());
        View item = getCoverFlowItem(position, wrapper.getChildAt(0), parent);
        // Re-adding converts the item's cover flow LayoutParams to the wrapper's.
        wrapper.removeAllViews();
        wrapper.addView(item);
        return wrapper;
    }
}
