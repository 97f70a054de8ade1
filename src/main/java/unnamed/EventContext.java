package unnamed;

/**
 * The media player's state at the moment an event is handed out; the event bus takes it from its
 * {@link ContextSupplier} once per event and passes it to each listener's callback with the event.
 */
public interface EventContext {
}
