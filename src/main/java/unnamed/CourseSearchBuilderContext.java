/*
 * Subclass of CourseSearchBuilder with a private constructor, so instances come only from create,
 * which stores the given Context.
 */
package unnamed;

import android.content.Context;

public final class CourseSearchBuilderContext extends CourseSearchBuilder {
    private Context context;

    private CourseSearchBuilderContext(Context context) {
        this.context = context;
        init();
    }

    public static CourseSearchBuilderContext create(Context context) {
        return new CourseSearchBuilderContext(context);
    }

    private void init() {
    }
}
