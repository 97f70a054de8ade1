package unnamed

/**
 * What became of a request to clear a timeline's cache, as the timeline's clear-cache scribe
 * reports it: the event's name is what the scribe logs. An action taken, a clear cancelled, or a
 * clear that failed.
 */
sealed class ClearCacheEvent(val eventName: String) {
    open class ClearCacheAction(eventName: String) : ClearCacheEvent(eventName)

    open class Cancelled(eventName: String) : ClearCacheEvent(eventName)

    open class Failure(scribeErrorName: String) : ClearCacheEvent(scribeErrorName)
}
