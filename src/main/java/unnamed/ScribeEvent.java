package unnamed;

/**
 * A scribe event that the player and the broadcast screens log by its kind (a marker: each
 * implementer is one kind of event, such as a view of one second of video).
 */
public interface ScribeEvent {
}
