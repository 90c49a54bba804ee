package unnamed;

import android.content.Context;

/**
 * The texts of one picker column: getItemText gives an item's text, getItemsCount the number of
 * items.
 */
public abstract class PickerTextAdapter {
    public PickerTextAdapter(Context context) {
    }

    public abstract CharSequence getItemText(int pos);

    public abstract int getItemsCount();
}
