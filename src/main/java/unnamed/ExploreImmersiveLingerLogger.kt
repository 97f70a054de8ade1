/*
 * Times how long each bound timeline item stays visible and logs that span as a linger event.
 * Binding a new item first logs the pending one and then starts timing the new one. A hidden event
 * logs the pending item, and a shown event either drops it, when a scroll to top is pending, or
 * restarts its start time. Logging builds one scribe item with start, end and duration and sends
 * it as a client event through AnalyticsLogger2. It then posts a WelcomeRecord for each item on
 * EventBus2, stamped with the event's timestamp, and the visibility subscriptions last until
 * releaseCompletable completes.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.disposables.CompositeDisposable

class ExploreImmersiveLingerLogger(
    dependencies: TimelineDependencies,
    private val scribeAssociation: ScribeAssociation2,
    private val userIdentifier: UserIdentifier,
    private val scribeItemFactory: ScribeItemFactory,
    private val lingerDelegate: LingerDelegate,
    private val exploreImmersiveDetails: ImmersiveExploreDetails,
    private val exploreImmersiveItem: ImmersiveExploreDetails2,
    contentViewProvider: ExploreImmersiveFragment,
    releaseCompletable: CompletableAction
) : LingerItemListener {

    /**
     * Item currently being timed; null before the first bind or after a shown event while a scroll
     * to top is pending.
     */
    private var pendingItem: VisibleTweetData? = null

    init {
        val compositeDisposable = CompositeDisposable()
        // Disposes both visibility subscriptions once the release action completes, so no
        // callbacks arrive after that.
        releaseCompletable.onCompleteRun { compositeDisposable.dispose() }
        compositeDisposable.addAll(
            dependencies.visibility().hiddenEvents().subscribe { onClearSignal(it) },
            dependencies.visibility().shownEvents().subscribe { onContentViewChanged(contentViewProvider, it) }
        )
    }

    private fun onClearSignal(signal: NoValue) {
        if (pendingItem != null) {
            logPendingItem()
        }
    }

    // Drops the pending item or restarts its visible period.
    private fun onContentViewChanged(contentViewProvider: ExploreImmersiveFragment, signal: NoValue) {
        pendingItem = pendingItem?.run {
            if (contentViewProvider.isPendingScrollToTop()) {
                null
            } else {
                copy(visibleTweetStartTimestamp = Clock.now())
            }
        }
    }

    private fun logLinger(items: List<ScribeItem2>, timestamp: Long) {
        for (scribeItem in items) {
            val builder = WelcomeRecord.Builder()
                .setOwner(scribeItem)
                .setStartTime(scribeItem.startTime)
                .setTitle(scribeItem.metadata?.title)
                .setEndTime(scribeItem.endTime)
                .setDuration(scribeItem.duration)

            // The version is the client event's timestamp, which links each posted record to the
            // analytics event just logged.
            val record = builder.setVersion(timestamp)
                .build()
            EventBus2.instance.post(record)
        }
    }

    private fun logPendingItem() {
        // Nothing is logged when no item is pending, for example on the first bind.
        val item = pendingItem ?: return
        val scribeItem = scribeItemFactory.create(item.tweetTimelineItem, scribeAssociation)
        scribeItem.exploreImmersiveDetails = exploreImmersiveDetails
        val now = Clock.now()
        scribeItem.startTime = item.visibleTweetStartTimestamp
        scribeItem.endTime = now
        // Start 1000 and now 1600 give a duration of 600, in the same units as Clock.now().
        scribeItem.duration = now - item.visibleTweetStartTimestamp

        if (item.tweetTimelineItem.hasSession()) {
            scribeItem.sessionId = item.tweetTimelineItem.session().id
        }

        val list = listOf(scribeItem)
        val event = ClientEventBuilder(userIdentifier)
            .setEventNamespace(
                EventNameBuilder(
                    lingerDelegate.scribeConfig().page(),
                    lingerDelegate.scribeConfig().section(),
                    scribeItem.metadata?.element ?: "tweet",
                    "tweet",
                    "linger"
                )
            )
            .setItems(list)
            .setExploreImmersiveItem(exploreImmersiveItem)

        AnalyticsLogger2.log(event)
        logLinger(list, event.timestamp())
    }

    override fun onItemBound(item: TimelineItem3) {
        // The outgoing item is logged before it is replaced; reversing these steps would drop the
        // previous item's linger.
        logPendingItem()
        pendingItem = VisibleTweetData(item, Clock.now())
    }
}
