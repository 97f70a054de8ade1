/*
 * Every static getter returns the one eager INSTANCE, and every public method ends in
 * show(CharSequence, int), which builds the toast on the application context. The resource form
 * looks the string up first and hands the text on. When the application context is null, both
 * forms return without showing or reporting anything.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.twitter.app.TwitterApplication;

/**
 * The app-wide toaster: shows a short message (a string resource or text) over whatever screen is
 * up, for Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). Calls from other threads are posted to the
 * main thread.
 */
public final class Metrics {

    private static final Metrics INSTANCE = new Metrics();

    private Metrics() {
    }

    public static Metrics get() {
        return INSTANCE;
    }

    public static Metrics getInstance() {
        return INSTANCE;
    }

    public static Metrics instance() {
        return INSTANCE;
    }

    public static Metrics getToaster() {
        return INSTANCE;
    }

    public static Metrics g() {
        return INSTANCE;
    }

    public void show(int messageRes, int duration) {
        Context context = TwitterApplication.getAppContext();
        if (context != null) {
            // The string is resolved on the caller's thread; only the toast itself is moved to the
            // main thread below.
            show(context.getString(messageRes), duration);
        }
    }

    public void show(CharSequence message, int duration) {
        Context context = TwitterApplication.getAppContext();
        if (context == null) {
            return;
        }
        Runnable showToast = () -> Toast.makeText(context, message, duration).show();
        // A thread without a looper gets null from myLooper(), which never equals the main looper,
        // so it takes the posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast.run();
        } else {
            // Posting makes the call return before the toast appears, while a call made on the
            // main thread shows the toast before returning.
            new Handler(Looper.getMainLooper()).post(showToast);
        }
    }

    public void showToast(int messageRes, int duration) {
        show(messageRes, duration);
    }

    public void record(int messageRes, int duration) {
        show(messageRes, duration);
    }

    public void record(CharSequence message, int duration) {
        show(message, duration);
    }

    public void report(int messageRes, int duration) {
        show(messageRes, duration);
    }

    public void increment(int messageRes, int duration) {
        show(messageRes, duration);
    }

    public void b(int messageRes, int duration) {
        show(messageRes, duration);
    }

    public void log(CharSequence message, int duration) {
        show(message, duration);
    }
}
