/*
 * Writes tagged messages to Android's Log only while the debug flag is set. The ToSink variants
 * also forward a "tag: message" string to one swappable TaggedLogger held in an atomic reference,
 * and that forwarding runs whether or not debug is on. A sink is installed with setSink and is
 * cleared by removeSink only if it is still the installed one.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public class AppLogger {
    private static final AtomicReference<TaggedLogger> sink = new AtomicReference<>();
    /**
     * Every Android Log call in this class checks this flag, but sink forwarding does not.
     */
    private static boolean debugEnabled = false;

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void logError(String str, String str2) {
        if (isDebugEnabled()) {
            Log.e(str, str2);
        }
    }

    public static void logErrorWithThrowable(String str, String str2, Throwable th) {
        if (isDebugEnabled()) {
            Log.e(str, str2, th);
        }
    }

    public static void logInfo(String str, String str2) {
        if (isDebugEnabled()) {
            Log.i(str, str2);
        }
    }

    public static void logWarning(String str, String str2) {
        if (isDebugEnabled()) {
            Log.w(str, str2);
        }
    }

    public static void logInfoToSink(String str, String str2) {
        TaggedLogger taggedLogger;
        if (isDebugEnabled()) {
            Log.i(str, str2);
        }
        // The sink is read once into a local, so a removal on another thread cannot null it
        // between the check and the call.
        if ((taggedLogger = sink.get()) != null) {
            taggedLogger.log(str + ": " + str2);
        }
    }

    public static void logErrorToSink(String str, String str2, Throwable th) {
        TaggedLogger taggedLogger;
        if (isDebugEnabled()) {
            Log.e(str, str2, th);
        }
        if ((taggedLogger = sink.get()) != null) {
            taggedLogger.logError(str + ": " + str2, th);
        }
    }

    public static void setSink(TaggedLogger taggedLogger) {
        sink.set(taggedLogger);
    }

    public static boolean removeSink(TaggedLogger taggedLogger) {
        // The comparison is by reference, so if another logger replaced the sink this returns
        // false and leaves the newer logger in place.
        return sink.compareAndSet(taggedLogger, null);
    }
}
