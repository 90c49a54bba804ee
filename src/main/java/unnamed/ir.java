package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

/**
 * Adapter base of the cover flow: each item view that b gives is shown inside a wrapper, and the
 * wrapper's child is handed back to b as its convertView when the wrapper is reused.
 */
public abstract class ir extends BaseAdapter {
    public abstract View b(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout wrapper = convertView != null ? (FrameLayout) convertView : new FrameLayout(parent.getContext());
        View item = b(position, wrapper.getChildAt(0), parent);
        // Re-adding converts the item's cover flow LayoutParams to the wrapper's.
        wrapper.removeAllViews();
        wrapper.addView(item);
        return wrapper;
    }
}
