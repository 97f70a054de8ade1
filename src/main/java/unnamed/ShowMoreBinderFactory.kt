/*
 * Builds a view binding for show-more list items: one TileItemProvider, backed by a fresh
 * ItemProviderFactory, a HeldViewHolderFactory around the given binder and releaseCompletable, is
 * created per call to a and shared by every ShowMoreViewDelegate the binding creates for a host
 * view.
 */
package unnamed

import android.view.View

class ShowMoreBinderFactory(
    val showMoreManager: ShowMoreManager,
    private val releaseCompletable: ReleaseCompletable,
    val listViewHost: ViewHost<Any>
) : lag<BaseItemBinder<ShowMoreItem, HeldViewHolder>, ComponentBinding<*, *>> {

    override fun a(listItemBinder: BaseItemBinder<ShowMoreItem, HeldViewHolder>): ComponentBinding<*, *> {
        val showMoreItemProviderFactory = ItemProviderFactory<ShowMoreItem>()
        val heldViewHolderFactory = HeldViewHolderFactory(listItemBinder)
        val showMoreItemProvider = TileItemProvider<ShowMoreItem>(
            showMoreItemProviderFactory,
            heldViewHolderFactory,
            releaseCompletable
        )

        return createViewDelegateBinder { hostView: View ->
            ShowMoreViewDelegate(hostView, listViewHost, showMoreItemProvider, showMoreItemProviderFactory, showMoreManager)
        }
    }

}
