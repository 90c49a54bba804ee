package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Makes the text adapter of picker column index from that column's items.
 */
public interface AdapterFactory<T> {
    im create(int index, Context context, T[] data);

    im createFromList(int index, Context context, List<T> data);
}
