/*
 * Paginator subclass with a private constructor, so instances come only from create, which stores
 * the given Context.
 */
package unnamed;

import android.content.Context;

public final class PaginatorContext extends Paginator {
    private Context context;

    private PaginatorContext(Context context) {
        this.context = context;
        init();
    }

    public static PaginatorContext create(Context context) {
        return new PaginatorContext(context);
    }

    private void init() {}
}
