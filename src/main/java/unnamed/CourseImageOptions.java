package unnamed;

import android.graphics.Bitmap;

public final class CourseImageOptions {
    /**
     * Shared options that cache course images in memory and on disk. RGB_565 uses two bytes per
     * pixel and has no alpha.
     */
    public static final ImageOptions displayOptions = new ImageOptions.Builder()
            .setCacheInMemory(true).setBitmapConfig(Bitmap.Config.RGB_565).setCacheOnDisk(true).build();
}
