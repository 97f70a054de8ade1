package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * The app's debug log: messages under a tag, written to the platform log.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /** A message that belongs to a tracked issue, which is named beside it. */
    public static void logForIssue(String tag, String message, String issue) {
        Log.d(tag, "[" + issue + "] " + message);
    }

    /** A warning whose text is the format filled with the arguments. */
    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, String.format(Locale.US, format, args));
    }
}
