/*
 * Forwards each item event to whichever binder the resolver picks for that item. Selection,
 * toggling and capability checks for an item therefore all reach the same per-item binder.
 */
package unnamed

class ItemDispatcher(private val directory: ItemBinderResolver) : ItemBinder.Delegate<TimelineListItem> {
    override fun onItemSelected(item: TimelineListItem, position: Int) {
        directory.resolveBinder(item).onItemSelected(item, position)
    }

    override fun onItemToggled(item: TimelineListItem, toggled: Boolean) {
        directory.resolveBinder(item).onItemToggled(item, toggled)
    }

    override fun canHandleItem(item: TimelineListItem): Boolean {
        return directory.resolveBinder(item).canHandleItem(item)
    }
}
