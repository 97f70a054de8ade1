/*
 * Binds any ListItem by handing the item and its release completable straight to the view holder's
 * bind method.
 */
package unnamed

abstract class BaseRecyclerDelegate<ViewHolder : CarouselRowHolder> internal constructor() :
    BaseItemBinder2<ListItem<*>, ViewHolder>(ListItem::class.java) {
    override fun bindItem(
        viewHolder: ViewHolder,
        item: ListItem<*>,
        releaseCompletable: CompletableAction
    ) {
        viewHolder.bind(item, releaseCompletable)
    }
}
