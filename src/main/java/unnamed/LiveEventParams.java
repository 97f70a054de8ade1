package unnamed;

/**
 * An event of the live-event screens, which EventDispatcher3 posts to its model stores; each store
 * says whether it holds the event and reloads its entry for it. No caller reads a member of it.
 */
public interface LiveEventParams {
}
