package unnamed;

import android.content.Context;

public class WallpaperManager {
    public static WallpaperItem loadWallpaper(Context context) { return new WallpaperItem("x"); }
}
