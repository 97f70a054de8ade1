/*
 * Reports an item's selection or its cancellation, one callback for each.
 */
package unnamed

interface SelectionListener {
    fun onSelected(item: SelectableItem)

    fun onCancelled(item: SelectableItem)
}
