/*
 * Singleton clear-cache action identified by the string passed to ClearCacheAction.
 */
package unnamed

object ClearCacheCancelled : ClearCacheEvent.ClearCacheAction("clear_cache_cancelled_already_cleared")
