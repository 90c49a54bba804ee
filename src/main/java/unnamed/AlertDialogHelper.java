package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The dialog builder of the course screens.
 */
public class AlertDialogHelper {

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
