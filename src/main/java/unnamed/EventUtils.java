package unnamed;

public final class EventUtils {

    static {
        // Loads the mode class together with this one
        EventConfig.Mode mode = EventConfig.Mode.DEFAULT;
    }

    /**
     * Public entry point; all handling goes through startImpl.
     */
    public static void start(final EventRecord event) {
        EventUtils.startImpl(event);
    }

    public static void startImpl(final EventRecord event) {
    }
}
