package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.twitter.app.TwitterApplication;

/**
 * Shows short messages as toasts: a string resource or a text, for Toast.LENGTH_SHORT (0) or
 * LENGTH_LONG (1). get() gives the one that shows them over the application's context.
 */
public class Toaster {
    private static Toaster instance;

    private final Context context;

    public Toaster(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Toaster get() {
        if (instance == null) {
            instance = new Toaster(TwitterApplication.getAppContext());
        }
        return instance;
    }

    public void show(int messageResId, int duration) {
        Toast.makeText(context, messageResId, duration).show();
    }

    public void show(CharSequence message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /** The message's text for the duration; callers name it toast too. */
    public void toast(int messageResId, int duration) {
        show(messageResId, duration);
    }

    public void showMessage(int duration, CharSequence message) {
        show(message, duration);
    }
}
