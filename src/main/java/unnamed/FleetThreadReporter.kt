/*
 * Reports a fleet thread view: reportThreadView finds the matching entry among the provider's
 * items, counts visible and hidden items and the entry's read and unread fleets, then sends these
 * with a source name to the scribe reporter.
 */
package unnamed

import com.twitter.fleets.FleetThreadsContentViewArgs

class FleetThreadReporter constructor(
    private val collectionProvider: CollectionProvider,
    private val scribeReporter: ScribeReporter
) {

    /**
     * Timeline, deep link and retweet all log as "home"; a null source falls to "unknown".
     */
    private fun FleetThreadsContentViewArgs.Source?.toScribeName() = when (this) {
        FleetThreadsContentViewArgs.Source.TIMELINE -> "home"
        FleetThreadsContentViewArgs.Source.PROFILE -> "profile"
        FleetThreadsContentViewArgs.Source.DM -> "dm"
        FleetThreadsContentViewArgs.Source.DEEP_LINK -> "home"
        FleetThreadsContentViewArgs.Source.NATIVE_SHARE -> "native_share"
        FleetThreadsContentViewArgs.Source.RETWEET -> "home"
        else -> "unknown"
    }

    fun reportThreadView(fleetThreadId: String, source: FleetThreadsContentViewArgs.Source?) {
        // Matches on either thread ID; a match that is not a BaseMediaEntry becomes null, which
        // also makes the read and unread counts null.
        val threadEntityToLog = collectionProvider.items.find {
            it.threadId == fleetThreadId || it.alternateThreadId == fleetThreadId
        }?.let { it as? BaseMediaEntry }
        val visibleFleetCount = collectionProvider.items.count { it.isVisible }
        val hiddenFleetCount = collectionProvider.items.count { !it.isVisible }
        val unreadFleetCount = threadEntityToLog?.fleets?.count { !it.isRead }
        val readFleetCount = threadEntityToLog?.fleets?.count { it.isRead }

        scribeReporter.logThreadView(
            threadEntityToLog,
            source.toScribeName(),
            readFleetCount,
            unreadFleetCount,
            visibleFleetCount,
            hiddenFleetCount
        )
    }
}
