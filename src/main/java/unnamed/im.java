package unnamed;

import android.content.Context;

public abstract class im {
    public im(Context context) { }
    public abstract CharSequence bv(int pos);
    public abstract int kv();
}
