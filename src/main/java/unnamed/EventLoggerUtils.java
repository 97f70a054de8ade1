/*
 * Exposes a static log entry point that forwards each event to logImpl.
 */
package unnamed;

public final class EventLoggerUtils {
    static {
        StateObserver.Listener listener = StateObserver.Listener.DEFAULT;
    }

    public static void log(LoggedEvent event) {
        logImpl(event);
    }

    public static void logImpl(LoggedEvent event) {
    }
}
