package unnamed;

import android.content.Context;

/**
 * The week grid's wallpaper: one of the drawables named in R.array.course_wallpapers, saved by its
 * index there.
 */
public class WallpaperManager {

    private static final String KEY = "course_wallpaper";

    /**
     * The saved wallpaper; the list's first until one is saved.
     */
    public static WallpaperItem loadWallpaper(Context context) {
        return new WallpaperItem(getWallpapers(context)[PrefsHelper.getInt(context, KEY)]);
    }

    public static String[] getWallpapers(Context context) {
        return context.getResources().getStringArray(R.array.course_wallpapers);
    }

    public static void saveWallpaper(Context context, int index) {
        PrefsHelper.putInt(context, KEY, index);
    }
}
