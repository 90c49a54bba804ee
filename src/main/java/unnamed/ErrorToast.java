package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Tells the user that a request failed.
 */
public class ErrorToast {

    public static void show(Context context, int errorCode, String message) {
        Toast.makeText(context, context.getString(R.string.course_request_failed, errorCode, message), Toast.LENGTH_SHORT).show();
    }
}
