package unnamed;

/**
 * The event that goes out after a stored post changed; the timeline database helper is given the
 * observer that takes these events.
 */
public final class StatusEvent {
}
