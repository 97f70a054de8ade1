/*
 * Builds tournament standing adapters that share one release completable and bind tiles through a
 * LazyItemBinder wrapping the injected binder provider.
 */
package unnamed

import javax.inject.Provider

internal class TournamentStandingBinderFactory(
    private val lazyTournamentStandingTileItemBinder: Provider<UrlLinkItemDelegate>,
    private val releaseCompletable: CompletableAction
) {

    fun createAdapter(
        itemProvider: ItemProviderSource<TournamentStanding>
    ): ItemAdapter<TournamentStanding> {
        // Each call makes a new adapter for the given provider.
        return ItemAdapter(
            itemProvider,
            LazyItemBinder(lazyTournamentStandingTileItemBinder),
            releaseCompletable,

        )
    }
}
