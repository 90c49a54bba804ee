package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Switches between two stacked mode views of one parent.
 */
public class ViewSwitcher {
    /**
     * Brings to over from, keeps keepOnTop above both, and fades their parent in.
     */
    public static void animateSwitch(View keepOnTop, View from, View to) {
        to.bringToFront();
        keepOnTop.bringToFront();
        Animation anim = new AlphaAnimation(0.5f, 1f);
        anim.setDuration(200);
        ((View) to.getParent()).startAnimation(anim);
    }
}
