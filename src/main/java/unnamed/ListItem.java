package unnamed;

import android.view.View;

/**
 * One row of a list: its data and the class of the view that shows it.
 */
public class ListItem {

    private final Object data;

    private final Class<? extends View> viewClass;

    public ListItem(Object data, Class<? extends View> viewClass) {
        this.data = data;
        this.viewClass = viewClass;
    }

    public Object getData() {
        return data;
    }

    public Class<? extends View> getViewClass() {
        return viewClass;
    }
}
