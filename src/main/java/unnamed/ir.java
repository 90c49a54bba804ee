package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class ir extends BaseAdapter {
    public abstract View b(int position, View convertView, ViewGroup parent);
    @Override public View getView(int position, View convertView, ViewGroup parent) { return b(position, null, parent); }
}
