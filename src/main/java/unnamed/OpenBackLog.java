/*
 * Static wrapper over Android Log under a single tag; each method logs only when level is at or
 * below that method's threshold.
 */
package unnamed;

import android.util.Log;

public final class OpenBackLog {

    private static final int LOG_LEVEL_VERBOSE = 0;
    private static final int LOG_LEVEL_DEBUG = 1;
    private static final int LOG_LEVEL_INFO = 2;
    private static final int LOG_LEVEL_NONE = 4;

    private static final String TAG = "OpenBack";

    /**
     * Defaults to 4, above every threshold, so nothing logs until lowered; for example, level 1
     * enables debug and info but not verbose.
     */
    public static int level = LOG_LEVEL_NONE;

    public static void verbose(String message) {
        if (level <= LOG_LEVEL_VERBOSE) {
            Log.v(TAG, message);
        }
    }

    public static void debug(String message) {
        if (level <= LOG_LEVEL_DEBUG) {
            Log.d(TAG, message);
        }
    }

    public static void info(String message) {
        if (level <= LOG_LEVEL_INFO) {
            Log.i(TAG, message);
        }
    }
}
