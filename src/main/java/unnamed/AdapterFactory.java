package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Makes the text adapter of picker column index from that column's items.
 */
public interface AdapterFactory<T> {
    PickerTextAdapter create(int index, Context context, T[] data);

    PickerTextAdapter createFromList(int index, Context context, List<T> data);
}
