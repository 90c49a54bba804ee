/*
 * Subclass of CourseDailyBuilder with a private constructor, so instances come only from create,
 * which stores the given Context.
 */
package unnamed;

import android.content.Context;

public final class CourseDailyBuilderContext extends CourseDailyBuilder {
    private Context context;

    private CourseDailyBuilderContext(Context context) {
        this.context = context;
        init();
    }

    public static CourseDailyBuilderContext create(Context context) {
        return new CourseDailyBuilderContext(context);
    }

    private void init() {
    }
}
