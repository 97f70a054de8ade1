/*
 * Immutable record of one item's keys, location, node count and index.
 */
package unnamed

internal class LazyItemInfo(
    val key: Int,
    val objectKey: Any?,
    val location: Int,
    val nodes: Int,
    private val index: Int
)
