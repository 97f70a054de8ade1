package unnamed

/**
 * The new value that a ValueChangeListener is told of.
 */
interface ValueChange
