/*
 * Binds TournamentStanding items into tile rows whose throttled clicks are logged and then open
 * the participant's URL. Each bind creates a click subscription that is disposed when the release
 * completable runs. Unbind logs an impression with the holder's position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

class UrlLinkItemDelegate internal constructor(
        private val urlLauncher: UrlLauncher,
        private val eventReporter: StandingsScribeLogger) : BaseItemBinder2<TournamentStanding, TileViewHolder>(TournamentStanding::class.java) {

    private val linkBuilder = LinkBuilder()

    override fun createViewHolder(parent: ViewGroup): TileViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(UrlLinkLayouts.url_link_item, parent, false)
        return TileViewHolder(root)
    }

    override fun bind(viewHolder: TileViewHolder, item: TournamentStanding, releaseCompletable: CompletableItemDelegate) {
        // doOnNext runs before the subscriber, so each throttled click is logged before the URL is
        // opened.
        val delegate = viewHolder.throttledClicks()
                .doOnNext { reportItemClick(this, item, viewHolder, it) }
                .subscribe { openUrl(item, this, it) }
        // Ties the click subscription's lifetime to the release signal, so clicks stop reaching
        // this item once it is released.
        releaseCompletable.onCompleteRun(delegate::dispose)
        viewHolder.bind(item)
    }


    override fun unbind(viewHolder: TileViewHolder, item: TournamentStanding) {
        eventReporter.logImpression(item, viewHolder.position)
    }

    companion object {
        private fun reportItemClick(delegate: UrlLinkItemDelegate, item: TournamentStanding, viewHolder: TileViewHolder, click: ConstantFunction) {
            delegate.eventReporter.logClick(item, viewHolder.position)
        }

        private fun openUrl(item: TournamentStanding, delegate: UrlLinkItemDelegate, click: ConstantFunction) {
            val url = item.tournamentParticipant.url
            // With a null participant URL, the click is logged but nothing is launched.
            if (url != null) {
                delegate.urlLauncher.launch(
                        delegate.linkBuilder.setUrl(url).build())
            }

        }
    }


}
