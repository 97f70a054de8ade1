/*
 * Sends each Logger2 call to android.util.Log.println at a fixed priority. The first argument
 * becomes the Log tag, prefixed with the stored tag and a colon, and the second becomes the
 * message body. The calls that take a Throwable add a newline and the throwable's printed stack
 * trace to the body. critical and criticalWithCause log at ERROR, the same as error. One shared
 * instance is exposed through INSTANCE and getInstance, and the constructor is private.
 */
package unnamed;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * An implementation of {@link Logger2} which is backed by Android's implementation of
 * logging.
 */
public class AndroidLogger implements Logger2 {

    public static final AndroidLogger INSTANCE = new AndroidLogger();

    /**
     * Threshold for isLoggable. Starting at WARN, isLoggable(Log.ERROR) is true and
     * isLoggable(Log.DEBUG) is false.
     */
    private int level = Log.WARN;
    /**
     * Put in front of every Log tag, so warning("Net", text) logs under the tag "unknown:Net".
     */
    private String tag = "unknown";

    private AndroidLogger() {
    }

    /**
     * Returns a singleton instance of {@link AndroidLogger}.
     */
    public static AndroidLogger getInstance() {
        return INSTANCE;
    }

    private static String formatWithStack(String format, Throwable throwable) {
        return format + "\n" + stackTraceOf(throwable);
    }

    private static String stackTraceOf(Throwable throwable) {
        if (throwable == null) {
            // A null throwable adds nothing, so the body is the message followed by a trailing
            // newline.
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    private String prefixTag(String format) {
        // With a null stored tag, the caller's tag is used unprefixed.
        return tag != null ? tag + ":" + format : format;
    }

    private void println(int priority, String message, String format) {
        Log.println(priority, prefixTag(message), format);
    }

    private void printlnWithError(int priority, String message, String format, Throwable throwable) {
        Log.println(priority, prefixTag(message), formatWithStack(format, throwable));
    }

    @Override
    public void warning(String message, String format) {
        println(Log.WARN, message, format);
    }

    @Override
    public void error(String message, String format) {
        println(Log.ERROR, message, format);
    }

    @Override
    public void verbose(String message, String format) {
        println(Log.VERBOSE, message, format);
    }

    @Override
    public void critical(String message, String format) {
        println(Log.ERROR, message, format);
    }

    @Override
    public void debug(String message, String format) {
        println(Log.DEBUG, message, format);
    }

    @Override
    public void debugWithCause(String message, String format, Throwable throwable) {
        printlnWithError(Log.DEBUG, message, format, throwable);
    }

    @Override
    public void errorWithCause(String message, String format, Throwable throwable) {
        printlnWithError(Log.ERROR, message, format, throwable);
    }

    @Override
    public void warningWithCause(String message, String format, Throwable throwable) {
        printlnWithError(Log.WARN, message, format, throwable);
    }

    @Override
    public void criticalWithCause(String message, String format, Throwable throwable) {
        printlnWithError(Log.ERROR, message, format, throwable);
    }

    @Override
    public boolean isLoggable(int logLevel) {
        // Android priorities rise with severity, so a level passes when it is at or above the
        // stored threshold.
        return level <= logLevel;
    }

}
