/*
 * A callback contract for timeline changes by index and key, refresh, clear and item lookup.
 */
package unnamed

interface TimelineCallbacks {
    fun onItemAdded(index: Int, key: String)
    fun onItemUpdated(itemId: Long, wasItemRemoved: Boolean)
    fun onItemRemoved(index: Int, key: String)
    fun onRefresh()
    fun onCleared()
    fun findItem(index: Int, key: String): TimelineItem?
}
