package unnamed

/**
 * A kind of view event that a ViewEventListener listens for.
 */
interface ViewEventType
