package at.technikum.mti.fancycoverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

public class FancyCoverFlow extends Gallery {
    public FancyCoverFlow(Context context) { super(context); }
    public FancyCoverFlow(Context context, AttributeSet attrs) { super(context, attrs); }
}
