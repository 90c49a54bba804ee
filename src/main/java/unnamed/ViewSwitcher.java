package unnamed;

import android.view.View;

public class ViewSwitcher {
    public static void animateSwitch(View keepOnTop, View from, View to) { }
}
