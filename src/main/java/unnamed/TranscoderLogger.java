/*
 * Passes each tag and message straight to android.util.Log, with several method names per level:
 * info, debug, verbose, warning and error, the last two with or without a throwable. No method
 * filters, formats or buffers anything.
 */
package unnamed;

import android.util.Log;

/** Writes the media transcoder's messages, under each caller's tag, to the Android log. */
public class TranscoderLogger {

    /**
     * log writes at info level, the same as info and logInfo, not at debug.
     */
    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }

    public void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    public void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /**
     * logException is another name for error with a throwable and writes at error level.
     */
    public void logException(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
