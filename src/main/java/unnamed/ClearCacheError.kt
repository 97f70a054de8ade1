/*
 * A singleton failure event for cache clearing, reported under the scribe name clear_cache_error.
 */
package unnamed

object ClearCacheError : ClearCacheEvent.Failure(scribeErrorName = "clear_cache_error")
