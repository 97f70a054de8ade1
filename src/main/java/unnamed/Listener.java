package unnamed;

/**
 * Receives events.
 */
public interface Listener {
    /**
     * Handles the given event.
     *
     * @param event the event to process
     */
    void onEvent(AppEvent event);
}
