/*
 * Writes to the Android log through level-gated helpers. A logLevel of 0 allows all four levels
 * and each higher value drops one more, so 3 keeps only errors. The cause variants append an
 * indented description of a throwable built by describeThrowable.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

import org.checkerframework.dataflow.qual.Pure;

public final class Logs {

    /**
     * Starts at 0, so every level is logged by default.
     */
    private static int logLevel;
    private static boolean logStackTraces = true;

    @Pure
    public static void debug(String
                             tag, String message) {
        if (logLevel == 0) {
            Log.d(tag, message);
        }
    }

    @Pure
    public static void info(
      String tag,
      String message
    ) {
        if (logLevel <= 1) {
            Log.i(tag, message);
        }
    }


    @Pure
    public static void warn(
      String tag,
      String message
    ) {
        if (logLevel <= 2) {
            Log.w(tag, message);
        }
    }

    @Pure
    public static void error(
      String tag,
      String message
    ) {
        if (logLevel <= 3) {
            Log.e(tag, message);
        }
    }

    @Pure
    public static void errorWithCause(
      String tag,
      String message,
      Throwable cause
    ) {
        error(tag, formatWithCause(message, cause));
    }

    @Pure
    public static void warnWithCause(
      String tag,
      String message,
      Throwable cause
    ) {
        warn(tag, formatWithCause(message, cause));
    }

    @Pure
    private static String formatWithCause(
      String message,
      Throwable cause
    ) {
        String causeString = describeThrowable(cause);
        // Nothing is appended when the description is null or empty, as for a null cause. Example:
        // message fail with a two-line trace gives fail, then both lines each indented by two
        // spaces, then a final newline.
        if (!TextUtils.isEmpty(causeString)) {
            message += "\n  ";
            message += causeString.replace("\n", "\n  ");
            message += '\n';
        }
        return message;
    }

    /**
     * Turns the supplied {@code exception}'s stack trace into a string suitable for logging to
     * logcat. Returns null if {@code exception} is null.
     */
    @Pure
    public static String describeThrowable(Throwable exception) {
        if (exception == null) {
            return null;
        } else if (hasUnknownHost(exception)) {
            return "UnknownHostException (no network)";
        } else if (!logStackTraces) {
            return exception.getMessage();
        } else {
            String str = Log.getStackTraceString(exception);
            // Surrounding whitespace is trimmed and tabs become four spaces.
            str = str.trim();
            str = str.replace("\t", "    ");
            return str;
        }
    }

    /**
     * return true if {@code Throwable} contains an {@code UnknownHostException} in it's chain.
     *
     * @param error The throwable to check
     */
    @Pure
    private static boolean hasUnknownHost(Throwable error) {
        for ( ; error != null; error = error.getCause()) {
            if (error instanceof UnknownHostException) {
                return true;
            }
        }
        return false;
    }
}
