/*
 * Stand-in for the FancyCoverFlow widget, which no registry serves: a plain Gallery row of the
 * adapter's item views (setSpacing and LayoutParams are the Gallery's).
 */
package at.technikum.mti.fancycoverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * Items are drawn flat, unlike in the library, which scales and rotates the items away from the
 * centre.
 */
public class FancyCoverFlow extends Gallery {
    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
