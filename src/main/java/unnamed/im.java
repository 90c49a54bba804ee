package unnamed;

import android.content.Context;

/**
 * The texts of one picker column: bv gives an item's text, kv the number of items.
 */
public abstract class im {
    public im(Context context) {
    }

    public abstract CharSequence bv(int pos);

    public abstract int kv();
}
