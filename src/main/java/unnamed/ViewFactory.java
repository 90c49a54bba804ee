package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The row view classes of a list. Each has a public constructor taking a Context and shows its
 * row's data through ItemView.bind.
 */
public class ViewFactory {

    /**
     * A row view that shows one row's data.
     */
    public interface ItemView {
        void bind(Object data);
    }

    private final List<Class<? extends View>> viewClasses;

    private ViewFactory(List<Class<? extends View>> viewClasses) {
        this.viewClasses = viewClasses;
    }

    public int getViewTypeCount() {
        return viewClasses.size();
    }

    public int getViewType(Class<? extends View> viewClass) {
        return viewClasses.indexOf(viewClass);
    }

    public View createView(Context context, Class<? extends View> viewClass) {
        try {
            return viewClass.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + viewClass.getName(), e);
        }
    }

    public static class Builder {

        private final List<Class<? extends View>> viewClasses = new ArrayList<Class<? extends View>>();

        public Builder addView(Class<? extends View> viewClass) {
            viewClasses.add(viewClass);
            return this;
        }

        public ViewFactory build() {
            return new ViewFactory(viewClasses);
        }
    }
}
