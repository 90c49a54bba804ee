package unnamed;

import android.content.Intent;

/**
 * A fragment that starts an activity for its own result.
 */
public interface HostFragment {
    void startActivityForResult(Intent intent, int requestCode);
}
