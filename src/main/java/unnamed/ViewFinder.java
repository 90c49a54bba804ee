package unnamed;

import android.view.View;

/**
 * Looks up a view of a screen or fragment by its id.
 */
public interface ViewFinder {
    <T extends View> T findViewById(int id);
}
