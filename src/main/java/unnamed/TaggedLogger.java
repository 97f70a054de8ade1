package unnamed;

/**
 * Logging contract with a name, for plain messages, errors with a cause, and structured entries.
 */
public interface TaggedLogger {

    /**
     * Logs an error
     *
     * @param message     message to log
     * @param throwable   - cause
     */
    void logError(String message, Throwable throwable);

    /**
     * Logs an entry
     * @param entry entry to log
     */
    void logEntry(LogEntry entry);

    /**
     * Log name
     */
    String getName();

    /**
     * Logs a message
     *
     * @param message message to log
     */
    void log(String message);

}
