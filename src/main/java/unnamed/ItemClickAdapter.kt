/*
 * Extends TileItemProvider so that clicks on bound tiles come out as a stream of TileEvent.Clicked
 * events. At construction it registers callbacks that set a click listener on each held view when
 * an item is bound and remove it when the view is unbound. Callers subscribe to clicks, which
 * exposes the subject only as an Observable.
 */
package unnamed

import io.reactivex.subjects.Subject

internal class ItemClickAdapter(
    private val provider: ItemProviderSource<TileItem>,
    private val directory: AdapterFactory<TileItem>,
    releaseCompletable: ReleaseCompletable
) : TileItemProvider<TileItem>(provider, directory, releaseCompletable) {

    private val clickSubject: Subject<TileEvent> = Subject.create()

    val clicks: io.reactivex.Observable<TileEvent> = clickSubject

    init {
        registerCallbacks(ItemClickCallbacks())
    }

    private inner class ItemClickCallbacks : ItemBinderCallbacks<TileItem>() {
        override fun onBind(
            itemBinder: BaseListAdapter<out TileItem, HeldViewHolder2>,
            viewHolder: HeldViewHolder2,
            item: TileItem
        ) {
            viewHolder.heldView.setOnClickListener { view ->
                this@ItemClickAdapter.clickSubject.onNext(TileEvent.Clicked(item))
            }
        }

        override fun onUnbind(
            itemBinder: BaseListAdapter<out TileItem, HeldViewHolder2>,
            viewHolder: HeldViewHolder2
        ) {
            super.onUnbind(itemBinder, viewHolder)
            // Clearing the listener drops the captured item, so a view that is later reused cannot
            // report the item it showed before.
            viewHolder.heldView.setOnClickListener(null)
        }
    }
}
