/*
 * Reorders pinned channel entries in a timeline adapter and sends the new pin order to a list
 * repository. moveItem shifts one entry in a copy of the adapter's list, stores the resulting
 * pinned ids in pendingIds and hands the copy back to the adapter. commitPendingOrder later sends
 * those ids once and clears them. moveUp and moveDown find an entry by its string id, check its
 * movement options, move it one slot and commit straight away.
 */
package unnamed

import io.reactivex.Single

class CollectionPinOrderManager(
    private val itemCollectionProvider: TimelineItemAdapter2,
    private val channelsRepo: ListRepository2,
    private val channelEditRepo: ChannelEditRepo,
    private val a11yUtils: A11yUtils
) {
    // Pinned ids in their new order, waiting to be sent to the repository.
    private var pendingIds: List<String>? = null

    /**
     * True only for a pinned ChannelDestination, and only while channel editing is active or
     * a11yUtils reports enabled.
     */
    fun canMoveItem(adapterPosition: Int): Boolean {
        return (channelEditRepo.isEditing() || a11yUtils.isEnabled()) && itemCollectionProvider.getItem(adapterPosition).let { it is ListDestination.ChannelDestination && it.isPinned() }
    }

    fun moveItem(from: Int, to: Int) {
        require(canMoveItem(from)) { "Check canMoveItem before calling moveItem" }
        val items = itemCollectionProvider.items.toMutableList()
        // The insert uses the shortened list, so moving from 2 to 4 in [a,b,c,d,e] gives
        // [a,b,d,e,c].
        items.add(to, items.removeAt(from))
        // The pending order lists every pinned channel in the new list, not only the moved one.
        val updatedPinned = items.filterIsInstance<ListDestination.ChannelDestination>().filter { it.isPinned() }.map { it.twitterList.getStringId() }
        pendingIds = updatedPinned
        itemCollectionProvider.setItems(Event(items))
    }

    fun moveDown(id: String): Single<Boolean> {
        val itemToMove = findCollectionItem(id)
        if (!itemToMove.second.movementOptions.canMoveDown()) {
            return Single.just(false)
        }
        val itemPosition = itemToMove.first
        // moveItem's require throws IllegalArgumentException unless editing or accessibility is
        // on, even when movementOptions allow the move.
        moveItem(itemPosition, itemPosition + 1)
        return commitPendingOrder()
    }

    fun moveUp(id: String): Single<Boolean> {
        val itemToMove = findCollectionItem(id)
        if (!itemToMove.second.movementOptions.canMoveUp()) {
            return Single.just(false)
        }
        val itemPosition = itemToMove.first
        moveItem(itemPosition, itemPosition - 1)
        return commitPendingOrder()
    }

    /**
     * pendingIds is cleared before sending so the same order is never sent twice; with nothing
     * pending it reports success without calling the repository.
     */
    fun commitPendingOrder(): Single<Boolean> {
        val idsToReorder = pendingIds
        return if (idsToReorder != null) {
            pendingIds = null
            return channelsRepo.reorderLists(idsToReorder)
        } else {
            Single.just(true)
        }
    }

    fun unpinCollection(id: String): Single<Boolean> {
        val itemToUnpin = findCollectionItem(id)
        return channelsRepo.getPinState(itemToUnpin.second.twitterList.id).K(::isUnpinnedResult)
    }

    /**
     * first has no default, so an id with no matching channel entry throws NoSuchElementException.
     */
    private fun findCollectionItem(id: String): Pair<Int, ListDestination.ChannelDestination> {
        return itemCollectionProvider.items.withIndex()
            .first { (_, item) -> (item as? ListDestination.ChannelDestination)?.twitterList?.getStringId() == id }
            .let { Pair(it.index, it.value as ListDestination.ChannelDestination) }
    }

    /**
     * Only the Unpinned pin result counts as a successful unpin.
     */
    private fun isUnpinnedResult(result: ListRepository2.PinResult) = result is ListRepository2.PinResult.Unpinned
}
