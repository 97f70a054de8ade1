/*
 * Defines a leveled logging facade with one process-wide, replaceable instance, and the default
 * AndroidLogger writes through android.util.Log. Callers fetch the logger with getInstance(),
 * which creates the default lazily, or install their own with setInstance(). Both methods are
 * synchronized on the class. tagWithPrefix builds bounded tags for these calls.
 */
package unnamed;

import android.util.Log;

public abstract class Logger4 {
    private static final int MAX_TAG_LENGTH = 20;
    private static Logger4 instance;

    /**
     * The level argument is not stored here, so each subclass keeps its own threshold.
     */
    public Logger4(int logLevel) {

    }

    public abstract void debug(String tag, String message, Throwable... throwables);

    public abstract void error(String tag, String message, Throwable... throwables);

    public abstract void info(String tag, String message, Throwable... throwables);

    public abstract void verbose(String tag, String message, Throwable... throwables);

    public abstract void warning(String tag, String message, Throwable... throwables);

    public static synchronized Logger4 getInstance() {
        if (instance == null) {
            // Level 3 equals Log.DEBUG, so the default logger emits debug and above but drops
            // verbose.
            Logger4.instance = new Logger4.AndroidLogger(3);
        }
        return instance;
    }

    public static synchronized void setInstance(Logger4 logger) {
        instance = logger;
    }

    /**
     * Prefixes the tag with "WM-" and keeps at most its first 20 characters, so a 25-character tag
     * becomes "WM-" plus its first 20, which is 23 characters and matches the builder capacity. A
     * null tag throws NullPointerException.
     */
    public static String tagWithPrefix(String tag) {
        int length = tag.length();
        StringBuilder builder = new StringBuilder(23);
        builder.append("WM-");
        if (length >= MAX_TAG_LENGTH) {
            builder.append(tag.substring(0, MAX_TAG_LENGTH));
        } else {
            builder.append(tag);
        }
        return builder.toString();
    }

    public static class AndroidLogger extends Logger4 {
        private int mLoggingLevel;

        /**
         * loggingLevel is a minimum priority on the android.util.Log scale, and each method logs
         * only when that minimum is at or below its own priority.
         */
        public AndroidLogger(int loggingLevel) {
            super(loggingLevel);
            mLoggingLevel = loggingLevel;
        }

        @Override
        public void debug(String tag, String message, Throwable... throwables) {
            if (mLoggingLevel <= Log.DEBUG) {
                // Only the first throwable is passed to Log. Any further ones are dropped, and a
                // null or empty array logs the message alone.
                if (throwables != null && throwables.length >= 1) {
                    Log.d(tag, message, throwables[0]);
                } else {
                    Log.d(tag, message);
                }
            }
        }

        @Override
        public void error(String tag, String message, Throwable... throwables) {
            if (mLoggingLevel <= Log.ERROR) {
                if (throwables != null && throwables.length >= 1) {
                    Log.e(tag, message, throwables[0]);
                } else {
                    Log.e(tag, message);
                }
            }
        }

        @Override
        public void info(String tag, String message, Throwable... throwables) {
            if (mLoggingLevel <= Log.INFO) {
                if (throwables != null && throwables.length >= 1) {
                    Log.i(tag, message, throwables[0]);
                } else {
                    Log.i(tag, message);
                }
            }
        }

        @Override
        public void verbose(String tag, String message, Throwable... throwables) {
            if (mLoggingLevel <= Log.VERBOSE) {
                if (throwables != null && throwables.length >= 1) {
                    Log.v(tag, message, throwables[0]);
                } else {
                    Log.v(tag, message);
                }
            }
        }

        @Override
        public void warning(String tag, String message, Throwable... throwables) {
            if (mLoggingLevel <= Log.WARN) {
                if (throwables != null && throwables.length >= 1) {
                    Log.w(tag, message, throwables[0]);
                } else {
                    Log.w(tag, message);
                }
            }
        }
    }
}
