/*
 * Exposes only a ListItemInfo's index, reading it again on each access.
 */
package unnamed

internal class VisibleItemInfo(private val item: ListItemInfo) : Indexed {
    override val index: Int
        get() = item.index
}
