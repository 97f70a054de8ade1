package unnamed;

public interface Logger5 {

    /**
     * Default instance that delegates to {@link LoggerDefaults}.
     */
    public static final Logger5 NO_OP = new Logger5() {
        @Override
        public void logMessage(final String msg) {
            LoggerDefaults.logMessage(this, msg);
        }

        @Override
        public void flush() {
            LoggerDefaults.flush(this);
        }
    };

    void logMessage(String message);

    void flush();

    /** Logs a message under tag to the system log. */
    static void log(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    /** Logs an error under tag to the system log. */
    static void error(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
