package unnamed

/**
 * An item of a queue; ItemCancellation carries the one whose work was cancelled.
 */
interface QueueItem
