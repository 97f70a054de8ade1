package unnamed;

/**
 * Gives the event bus the player's current {@link EventContext}, read once for each event it
 * dispatches.
 */
public interface ContextSupplier {
    EventContext get();
}
