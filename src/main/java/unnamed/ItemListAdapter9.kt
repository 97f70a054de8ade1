package unnamed

class ItemListAdapter9 : BaseItemListAdapter<ListItem4>() {

    /**
     * Returns the item's own id, not its position, so the ID stays with the item when
     * positions shift.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }
}
