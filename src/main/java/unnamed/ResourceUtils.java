package unnamed;

import android.content.Context;

public class ResourceUtils {
    public static int getDrawableId(Context context, String name) { return 0; }
}
