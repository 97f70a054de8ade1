package unnamed;

/**
 * The default bodies of {@link Logger5}'s methods, which a logger that keeps nothing hands on to:
 * a message is dropped and there is nothing to flush.
 */
public final class LoggerDefaults {

    private LoggerDefaults() {
    }

    public static void logMessage(Logger5 logger, String message) {
    }

    public static void flush(Logger5 logger) {
    }
}
