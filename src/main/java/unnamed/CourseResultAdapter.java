package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows list rows, each in a view of its row's class from the factory.
 */
public class CourseResultAdapter extends BaseAdapter {

    private final Context context;

    private final ViewFactory factory;

    private final List<ListItem> items = new ArrayList<ListItem>();

    public CourseResultAdapter(Context context, ViewFactory factory) {
        this.context = context;
        this.factory = factory;
    }

    public void setList(List<ListItem> list) {
        items.clear();
        items.addAll(list);
    }

    public void appendList(List<ListItem> list) {
        items.addAll(list);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position).getData();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return factory.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return factory.getViewType(items.get(position).getViewClass());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItem item = items.get(position);
        View view = convertView != null ? convertView : factory.createView(context, item.getViewClass());
        ((ViewFactory.ItemView) view).bind(item.getData());
        return view;
    }
}
