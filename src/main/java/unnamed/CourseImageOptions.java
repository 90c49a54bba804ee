/*
 * Holds one shared Universal Image Loader option set that caches images in memory and on disk and
 * decodes them as RGB_565 bitmaps.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class CourseImageOptions {
    public static final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).build();
}
