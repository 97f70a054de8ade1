/*
 * Binds TombstoneItem rows to the tombstone_item layout, and its factory decides which tombstones
 * this binder handles.
 */
package unnamed

import com.twitter.timeline.itembinder.di.TombstoneItemObjectGraph
import javax.inject.Provider

class TombstoneItemBinder(builder: TombstoneItemObjectGraph.Builder) :
    ViewHolderBinder2<TombstoneItem>(
        TombstoneItem::class.java,
        builder,
        ViewHolderBinder2.fromLayout(
            R.layout.tombstone_item
        )) {
    class TombstoneFactory(
        lazyItemBinder: Provider<TombstoneItemBinder>,
        private val revealTombstoneTweetIds: Set<Long>
    ) :
        BaseFactory<TombstoneItem>(TombstoneItem::class.java, lazyItemBinder) {

        override fun matches(item: TombstoneItem): Boolean {
            val promotedContent = item.promotedTweet
            // A tombstone matches unless its promoted tweet's id is in revealTombstoneTweetIds;
            // items without a promoted tweet match whenever the base check passes.
            return super.matches(item) && (promotedContent == null
                    || !revealTombstoneTweetIds.contains(promotedContent.tweet.id))
        }
    }
}
