package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.Serializable;

public class WallpaperItem implements Serializable {
    public String wall;

    public WallpaperItem(String wall) {
        this.wall = wall;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        // The argument must be a WallpaperItem, and wall must be non-null on this object.
        WallpaperItem wi = (WallpaperItem) o;
        return wall.equals(wi.wall);
    }

    @Override
    public int hashCode() {
        return wall.hashCode();
    }

    public int getResourceId(Context context) {
        return ResourceUtils.getDrawableId(context, wall);
    }

    public void showIn(Context context, ImageView target) {
        ImageLoader loader = ImageLoader.getInstance();
        // The shared loader is initialised on first use with a default configuration, built from
        // the application context rather than the caller's context.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        loader.displayImage("drawable://" + getResourceId(context), target, CourseImageOptions.displayOptions);
    }
}
