/*
 * Registers the timeline with the ref counter on construction and unregisters it when the release
 * completable completes, so each registration is paired with one release.
 */
package unnamed

class TimelinePageTracker(
    pageTracker: TimelineRefCounter,
    releaseCompletable: CompletableAction,
    timelineIdentifier: TimelineIdentifier
) {
    init {
        pageTracker.register(timelineIdentifier)

        releaseCompletable.onCompleteRun {
            pageTracker.unregister(timelineIdentifier)
        }
    }
}
