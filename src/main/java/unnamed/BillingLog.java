package unnamed;

import android.util.Log;

/**
 * The billing client's log: writes its warnings to the Android log under the given tag.
 */
public final class BillingLog {
    private BillingLog() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
