package unnamed;

import android.content.Context;

public class ThemeHelper {
    public static int getTitleBarBackground(Context context) { return android.R.color.darker_gray; }
}
