package unnamed;

import android.view.View;

import java.util.List;

/**
 * Makes a list row: create(data).addView(viewClass).addTo(rows).
 */
public class ListItemFactory {

    private final Object data;

    private Class<? extends View> viewClass;

    private ListItemFactory(Object data) {
        this.data = data;
    }

    public static ListItemFactory create(Object data) {
        return new ListItemFactory(data);
    }

    public ListItemFactory addView(Class<? extends View> viewClass) {
        this.viewClass = viewClass;
        return this;
    }

    public void addTo(List<ListItem> items) {
        items.add(new ListItem(data, viewClass));
    }
}
