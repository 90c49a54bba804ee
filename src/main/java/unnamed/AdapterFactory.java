package unnamed;

import android.content.Context;

import java.util.List;

public interface AdapterFactory<T> {
    im create(int index, Context context, T[] data);

    im createFromList(int index, Context context, List<T> data);
}
