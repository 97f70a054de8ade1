/*
 * Handles each GateEvent snapshot. If the tweet's action entity is missing or below the visible
 * ratio, the listener fires at once and the count resets. Otherwise the count rises until it
 * reaches videoLoopingCount, and then the listener fires and the count resets. Data sources that
 * are not tweets count as visible.
 */
package unnamed

/**
 * Counts [GateEvent]s and notifies the [Listener] once the count reaches the configured threshold,
 * or right away when the tweet media is not visible enough.
 */
class ViewImpressionTracker(
    chromeFeatures: LiveEventVideoConfig,
    private val listener: Listener
) : HandlerProvidingBase() {
    private val threshold = chromeFeatures.videoLoopingCount
    private val minVisibleRatio = chromeFeatures.videoLoopingThreshold

    private var viewCount = 0

    private fun onSnapshot(snapshot: EventContext) {
        if (!isVisibleEnough(snapshot)) {
            notifyAndReset()
            return
        }

        // With a threshold of 3, the third visible event in a row notifies and resets to 0; a
        // threshold of 1 or less notifies on every event.
        viewCount++

        if (viewCount >= threshold) {
            notifyAndReset()
        }
    }

    private fun notifyAndReset() {
        // The count resets before the listener is called.
        viewCount = 0
        listener.onVisibilityMet()
    }

    override fun registerHandlers() {
        addHandler(GateEvent::class.java) { _, snapshot -> onSnapshot(snapshot) }
    }

    private fun isVisibleEnough(snapshot: EventContext): Boolean {
        val dataSource = snapshot.avDataSource
        // Non-tweet sources are not checked, so they always count toward the threshold.
        if (dataSource !is TweetAVDataSource) return true

        val tweet = dataSource.tweet
        val actionEntity = MediaUtils.findActionEntity(tweet.entries) ?: return false

        return MediaUtils.meetsMinVisibleRatio(actionEntity, minVisibleRatio)
    }

    interface Listener {
        fun onVisibilityMet()
    }
}
