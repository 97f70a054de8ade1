package unnamed

/**
 * Lets a checkable list read and report each item's checked state.
 */
interface CheckableItemCallbacks<T> {
    /**
     * Checks whether the specified item is currently selected in the checkbox.
     */
    fun isItemChecked(item: T): Boolean

    /**
     * Called when an item's checked state changes
     */
    fun onItemCheckedChanged(item: T, isChecked: Boolean)
}
