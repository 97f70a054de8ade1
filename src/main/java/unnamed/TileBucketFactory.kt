/*
 * Creates item adapters for promoted tweets. A binder is requested from the provider on each call,
 * and one release action is shared across all adapters.
 */
package unnamed

import javax.inject.Provider

class TileBucketFactory(private val lazyTileItemBinder: Provider<TweetItemDelegate>,
                        private val releaseCompletable: CompletableAction
                        ) {

    fun createBucket(
        itemProvider: ItemProviderSource<PromotedTweet?>
    ): ItemAdapter<PromotedTweet?> {
        return ItemAdapter(itemProvider, TileItemWrapper(lazyTileItemBinder.get()), releaseCompletable)
    }
}
