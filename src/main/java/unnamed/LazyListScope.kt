package unnamed

import androidx.compose.foundation.lazy.LazyItemScope as ItemScope
import androidx.compose.runtime.Composable

/**
 * For items, key and itemContent both receive the item's index, so key(i) and content(i) describe
 * the same item.
 */
interface LazyListScope {

    /**
     * Adds a single item.
     *
     * @param key an optional key for the item
     * @param content The content of this item
     */
    fun item(
        key: Any? = null,
        content: @Composable ItemScope.() -> Unit
    )

    /**
     * Adds [count] items.
     *
     * @param key an optional factory of a key for the item at the given index
     * @param itemContent The content of the item at the given index
     */
    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        itemContent: @Composable ItemScope.(index: Int) -> Unit
    )
}
