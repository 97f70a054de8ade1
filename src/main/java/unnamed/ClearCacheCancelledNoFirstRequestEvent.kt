package unnamed

/**
 * Event for clearing the cache being cancelled before a first request was made
 */
object ClearCacheCancelledNoFirstRequestEvent : ClearCacheEvent.Cancelled("clear_cache_cancelled_no_first_request")
