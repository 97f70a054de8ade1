/*
 * Exposes a set of tag ids, a way to add ids, and a timestamp.
 */
package unnamed

interface TagStore {
    val items: Set<String>
    fun addItems(tagIds: List<String>)
    val timestamp: Long
}
