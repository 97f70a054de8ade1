package unnamed;

/** A tag that an event of the video player carries: a marker of the player's named events. */
public interface EventTag {
}
