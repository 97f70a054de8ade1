/*
 * Shared cancellation event that passes its fixed name to ClearCacheEvent.Cancelled.
 */
package unnamed

object ClearCacheNotEnoughEntriesEvent : ClearCacheEvent.Cancelled("clear_cache_cancelled_not_enough_entries")
