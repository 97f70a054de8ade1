/*
 * Binds a TopPlayersTimelineItem to a horizontal carousel row. createViewHolder inflates the
 * carousel layout and gives each new holder a child adapter from the factory, bindViewHolder then
 * only passes the item's list to that holder, and each impression is sent to the scribe. The
 * nested CarouselBinder matches TopPlayersTimelineItem to a lazily created adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

internal class CarouselAdapter(
    private val adapterFactory: TileItemProviderFactory,
    private val eventReporter: TournamentTopPlayersScribe
) : BaseListAdapter<TopPlayersTimelineItem, HorizontalItemsViewHolder>(
    TopPlayersTimelineItem::class.java
) {
    override fun bindViewHolder(
        viewHolder: HorizontalItemsViewHolder,
        item: TopPlayersTimelineItem,
        releaseCompletable: ReleaseCompletable
    ) {
        viewHolder.setItems(item.items)
    }

    override fun createViewHolder(parent: ViewGroup): HorizontalItemsViewHolder {
        return HorizontalItemsViewHolder(
            LayoutInflater.from(parent.context).inflate(Layouts.carousel, parent, false)
        ).apply {
            // Runs once per created holder, so later binds reuse the same child adapter and only
            // swap its items.
            bindAdapter(adapterFactory)
        }
    }

    override fun logImpression(viewHolder: HorizontalItemsViewHolder, item: TopPlayersTimelineItem) {
        eventReporter.logImpression(item)
    }

    internal class CarouselBinder(lazyItemBinder: Lazy<CarouselAdapter>) :
        BaseListAdapter.ItemMatcherBase<TopPlayersTimelineItem>(
            TopPlayersTimelineItem::class.java,
            lazyItemBinder
        )
}
