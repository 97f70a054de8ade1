package unnamed

/**
 * Adds no members; it only names a provider of KeyHandler.
 */
interface TimelineRequester : ValueProvider<KeyHandler>
