package unnamed

import javax.inject.Provider

class TileItemProviderFactory constructor(
    private val lazyTileItemBinder: Provider<TileItem>,
    private val releaseCompletable: CompletableAction
) {

    /**
     * Creates an [ItemAdapter] that binds the items of [itemProvider] with the
     * lazily provided tile item binder.
     *
     * @param itemProvider The [ItemProviderSource] of the items.
     * @return An [ItemAdapter] of the items.
     */
    fun create(itemProvider: ItemProviderSource<LeaderboardEntry>): ItemAdapter<LeaderboardEntry> {
        // Each call builds a new adapter, but every adapter shares the same binder provider and
        // release completable.
        return ItemAdapter(
            itemProvider,
            ItemBinderDirectory(lazyTileItemBinder),
            releaseCompletable
        )
    }
}
