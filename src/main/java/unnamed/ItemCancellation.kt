package unnamed

import java.util.concurrent.CancellationException

/**
 * Exception indicating that the provided [item] was cancelled.
 */
private class ItemCancellation(val item: QueueItem) : CancellationException()
