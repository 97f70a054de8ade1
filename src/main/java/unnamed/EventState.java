package unnamed;

/**
 * A timeline event's state ({@link EventBase#state}); the event only holds it.
 */
public class EventState {
}
