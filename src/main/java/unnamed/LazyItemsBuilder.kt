/*
 * Each registration appends one interval to the interval store: a single item takes an interval of
 * length 1, and a batch takes an interval of count items sharing one key function and one content
 * lambda that receive the index. Callers read the result through items.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * Collects the items registered through [ItemListScope.item] and [ItemListScope.items].
 */
class LazyItemsBuilder : ItemListScope {
    /**
     * Intervals of all items registered in this scope.
     */
    private val itemsBuilder = IntervalStore<LazyItem>()

    val items: GroupedItems<LazyItem>
        get() = itemsBuilder

    private var _itemSpans: List<Int>? = null

    val itemSpans: List<Int>
        get() = _itemSpans ?: emptyList()

    override fun item(
        key: Any?,
        content: @Composable ParentSizeFiller.() -> Unit,
    ) {
        val itemContent: @Composable ParentSizeFiller.(Int) -> Unit = { content() }
        // A fixed key becomes a function that ignores the index; a null key stays null instead of
        // being wrapped.
        val keyProvider: ((Int) -> Any)? = key?.let { { key } }
        val item = LazyItem(key = keyProvider, content = itemContent)
        itemsBuilder.addInterval(1, item)
    }

    override fun items(
        count: Int,
        key: ((index: Int) -> Any)?,
        itemContent: @Composable ParentSizeFiller.(index: Int) -> Unit,
    ) {
        val item = LazyItem(key = key, content = itemContent)
        itemsBuilder.addInterval(count, item)
    }
}
