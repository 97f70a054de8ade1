/*
 * Binds self-thread compose items to view holders whose controllers come from
 * ComposerItemController's factory, reporting each bind, and each bind of a focused item, to the
 * binder callback. When the weaver refactor feature switch is on, it builds a per-view object
 * graph once, caches it as a tag on the held view, and on every later bind reuses it and hands it
 * the newly bound item. The releaser registered in init clears that tag when a holder is released,
 * so the next bind on that view builds a fresh graph.
 */
package unnamed

import android.view.View
import com.twitter.composer.selfthread.di.view.ComposerItemViewObjectGraph

class SelfThreadItemBinder(
    private val itemObjectGraphBuilder: ComposerItemViewObjectGraph.ItemViewBuilder,
    private val tweetLoader: ComposerTweetLoader,
    private val itemManager: ItemManager,
    private val contentHostFactories: ContentHostFactories,
    private val isReply: Boolean,
    private val controllerCallback: ComposerItemController.Callback,
    private val itemBinderCallback: ItemBinderCallback
) : ControllerAdapter<SelfThreadComposeItem, ComposerItemController>(SelfThreadComposeItem::class.java,
        ComposerItemController.createFactory(tweetLoader,controllerCallback,contentHostFactories,itemManager,isReply)) {

    private val itemHolder = ComposeItemState(itemManager)
    private val viewHolderReleaser = ViewHolderReleaser()

    init {
        // Clears the object graph cached on the view when the view holder is released.
        registerReleaseListener(viewHolderReleaser)
    }

    /**
     * Read on every bind, so a switch change takes effect on the next bind; a graph cached earlier
     * stays on its view until that holder is released.
     */
    private val isWeaverRefactorEnabled: Boolean
        get() = FeatureSwitches.getCurrent().isEnabled("android_compose_weaver_refactor")

    override fun onBindViewHolder(
        vh: ItemViewHolder<SelfThreadComposeItem, ComposerItemController>,
        selfThreadComposeItem: SelfThreadComposeItem,
        releaseCompletable: ReleaseCompletable
    ) {
        // Base binding runs first, before any callback or graph work below.
        super.onBindViewHolder(vh, selfThreadComposeItem, releaseCompletable)
        itemBinderCallback.onItemBound(selfThreadComposeItem)
        // The focus state held in itemHolder decides whether onItemFocused also fires; unfocused
        // items only get onItemBound.
        if(itemHolder.getFocusState(selfThreadComposeItem) == FocusableItem.FocusState.FOCUSED) {
            itemBinderCallback.onItemFocused(selfThreadComposeItem)
        }
        if(isWeaverRefactorEnabled) {
            val viewHolder = vh.heldView
            // A graph is built only when the view has no graph tag, so its ItemState key and
            // release completable come from the item bound at creation, not from later items.
            val graph = getItemObjectGraph(viewHolder) ?: run {
                itemObjectGraphBuilder
                        .viewHolder(vh)
                        .itemState(ItemState(ComposerItemKey.from(selfThreadComposeItem)))
                        .releaseCompletable(releaseCompletable)
                        .build().also {
                            // The event listener subgraph is activated once, at creation, and then
                            // the graph is cached on the view for reuse.
                            it.getSubgraph(ComposerItemEventListener::class.java).activate()
                            vh.heldView.setTag(viewTagKey, it)
                        }
            }
            // Runs for cached and new graphs alike, so the graph always holds the item from the
            // latest bind.
            graph.itemHolderProvider.update(selfThreadComposeItem)
        }
    }

    private fun getItemObjectGraph(viewHolder: View): ComposerItemViewObjectGraph? =
            viewHolder.getTag(viewTagKey) as? ComposerItemViewObjectGraph

    /**
     * Removes the object graph cached on the view of a released view holder.
     */
    class ViewHolderReleaser: ItemBinderListener<SelfThreadComposeItem>() {
        /**
         * The cast requires released holders to be ItemViewHolder instances; clearing the tag
         * forces the next bind to build a new graph.
         */
        override fun onViewHolderReleased(itemBinder: ItemBinder<out SelfThreadComposeItem, BaseViewHolder>, viewHolder: BaseViewHolder) {
            (viewHolder as ItemViewHolder<*, *>).heldView.setTag(viewTagKey, null)
        }
    }

    companion object {
        /**
         * Single tag key shared by bind, lookup and release, so all three address the same cached
         * graph.
         */
        private val viewTagKey = ViewTags.composerItemObjectGraph
    }
}
