package unnamed;

/**
 * Base class for components with a logger for logging diagnostic messages
 *
 */
public abstract class LoggingComponent {

    private final Logger6 logger;

    protected LoggingComponent(Logger6 logger) {
        this.logger = logger;
    }

    protected Logger6 getLogger() {
        return logger;
    }

    /**
     * Log diagnostic message
     *
     * @param message Message to log
     */
    public void log(String message) {
        // Every message goes straight to the logger given at construction; nothing is filtered
        // here.
        logger.write(message);
    }
}
