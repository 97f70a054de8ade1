package unnamed;

/**
 * Reports the app's events: each one goes to {@link Analytics}, which hands it to the scribe
 * dispatcher for the user it names. {@link #get} is the shared reporter; a logger may be one too.
 */
public interface EventReporter {

    EventReporter INSTANCE = new EventReporter() {
    };

    default void report(Object event) {
        Analytics.log(event);
    }

    static EventReporter get() {
        return INSTANCE;
    }

    static EventReporter getInstance() {
        return INSTANCE;
    }

    static void log(Object event) {
        Analytics.log(event);
    }
}
