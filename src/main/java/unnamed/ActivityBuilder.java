package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * Builds the intent of one screen, its extras put one by one, and starts it.
 */
public class ActivityBuilder<B extends ActivityBuilder<B>> {

    protected final Context context;

    protected final Intent intent;

    public ActivityBuilder(Context context, Class<?> activityClass) {
        this.context = context;
        this.intent = new Intent(context, activityClass);
    }

    @SuppressWarnings("unchecked")
    public B put(String name, Serializable value) {
        intent.putExtra(name, value);
        return (B) this;
    }

    public void start() {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Only an activity gets a result back; from any other context the screen is just started.
     */
    public void startForResult(int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            start();
        }
    }
}
