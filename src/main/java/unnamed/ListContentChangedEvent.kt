package unnamed

/**
 * A change of a list's content, as ListFullyDrawnReporter observes it.
 */
interface ListContentChangedEvent<T>
