package unnamed;

import android.content.Context;

public class ThemeHelper {

    /**
     * The resource the title bars take as background.
     */
    public static int getTitleBarBackground(Context context) {
        return R.color.course_title_bar;
    }
}
