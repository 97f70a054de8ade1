/*
 * Logs through android.util.Log under tags prefixed "TransportRuntime.", formatting the message
 * with String.format where a format string is passed.
 */
package unnamed;

import android.util.Log;

public final class TransportLog
{
    public static void debug(final String s, final String format, final Object o) {
        Log.d(tag(s), String.format(format, o));
    }
    
    public static void debugVarargs(final String s, final String format, final Object... array) {
        Log.d(tag(s), String.format(format, array));
    }
    
    public static void error(final String s, final String s2, final Throwable t) {
        Log.e(tag(s), s2, t);
    }
    
    /**
     * For example, "Uploader" becomes "TransportRuntime.Uploader".
     */
    private static String tag(final String s) {
        return "TransportRuntime." + s;
    }
    
    public static void info(final String s, final String s2) {
        Log.i(tag(s), s2);
    }
    
    public static void warn(final String s, final String format, final Object o) {
        Log.w(tag(s), String.format(format, o));
    }
}
