/*
 * Binds standings items to list rows by inflating the row layout and attaching a nested adapter
 * from the factory. Each bind wires the row's show-more clicks to toggle expansion. That
 * subscription is disposed when the release completable fires, so it ends with the row's binding.
 * Factory supplies the binder through a Provider.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import javax.inject.Provider

internal class ItemBinder(
    private val adapterFactory: TournamentStandingBinderFactory,
    private val eventReporter: StandingsScribeLogger
) : BaseItemBinder<StandingsItem, StandingsViewHolder>(StandingsItem::class.java) {

    override fun reportItem(viewHolder: StandingsViewHolder, item: StandingsItem) {
        eventReporter.showStandingsItem(item)
    }

    override fun bind(
        viewHolder: StandingsViewHolder,
        item: StandingsItem,
        releaseCompletable: ReleaseCompletable
    ) {
        val disposable: Disposable = viewHolder.showMoreClicks().doOnNext {
            // doOnNext runs before subscribe, so this logs the expansion state from before the
            // toggle.
            eventReporter.logCollapseToggle(viewHolder.isExpanded())
        }
            .subscribe { viewHolder.toggleExpanded() }
        releaseCompletable.onRelease { disposable.dispose() }
        viewHolder.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): StandingsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                StandingsLayouts.standingsItem,
                parent, false)

        val viewHolder = StandingsViewHolder(view)
        viewHolder.attachAdapter(adapterFactory)
        return viewHolder
    }

    class Factory(lazyItemBinder: Provider<ItemBinder>) :
        BaseItemBinder.BaseFactory<StandingsItem>(StandingsItem::class.java, lazyItemBinder)
}
