/*
 * Sends fleet-thread viewing events to the scribe reporter and works out the label sent with each
 * navigation report. Both request subjects reset the direction to backward and record a navigation
 * type; callers can also set these through setForward and setNavigationType. reportNavigation
 * reads that state. With no navigation type it uses the entry source mapped by toScribeSource;
 * otherwise it uses a gesture label that depends on direction. Subscriptions to both subjects are
 * held in one CompositeDisposable that is disposed when the release completable finishes.
 */
package unnamed

import com.twitter.fleets.FleetThreadsContentViewArgs
import com.twitter.fleets.FleetThreadsContentViewArgs.Source
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class FleetThreadsViewTracker(
    private val fleetsRepository: FleetRepository,
    private val fleetsScribeReporter: FleetsScribeReporter,
    private val errorReporter: FleetsErrorReporter,
    private val analyticsUtils: FleetsAnalyticsUtils,
    private val contentViewArgs: FleetThreadsContentViewArgs,
    private val fleetViewChangeRequestSubject: PublishSubject<ScreenBinding>,
    private val pageChangeRequestSubject: PublishSubject<ThreadAction>,
    releaseCompletable: CompletableAction
) {

    /**
     * Direction flag for the gesture label: false (backward) by default, and set back to false by
     * every emission from either request subject.
     */
    private var isForward: Boolean = false
    /**
     * Null until a navigation type is set; while null, navigation is reported with the entry
     * source instead of a gesture label.
     */
    private var navigationType: NavigationType? = null
    private val disposables = CompositeDisposable()

    /**
     * Each emission from either subject clears the forward flag before the new navigation type is
     * stored.
     */
    init {
        disposables.add(
            fleetViewChangeRequestSubject.subscribe {
                setForward(false)
                setNavigationType(it?.createRenderer())
            }
        )

        disposables.add(
            pageChangeRequestSubject.subscribe {
                setForward(false)
                setNavigationType(it?.action)
            }
        )

        // Hands disposal of both subject subscriptions to releaseCompletable's completion
        // callback.
        releaseCompletable.onCompleteRun { disposables.dispose() }
    }

    companion object {
        /**
         * Maps every Source value to its scribe string, for example DM to "dm_tap" and DEEP_LINK
         * to "deep_link".
         */
        fun toScribeSource(source: Source): String {
            return when (source) {
                Source.TIMELINE -> "timeline_tap"
                Source.PROFILE -> "profile_tap"
                Source.DM -> "dm_tap"
                Source.DEEP_LINK -> "deep_link"
                Source.RETWEET -> "retweet"
                Source.NATIVE_SHARE -> "native_share"
                Source.SHARE_SHEET -> "share_sheet"
                Source.AVATAR -> "avatar"
                Source.TWEETS_COMPOSER -> "tweets_composer"
            }.exhaustive
        }
    }

    /**
     * Maps direction and navigation type to a label. For example, forward SWIPE gives "swipe_next"
     * and backward TAP gives "tap_previous". AUTO_ADVANCE and LOOP give the same label in either
     * direction, and a missing type is reported as a gesture error.
     */
    private val navigationScribeName: String
        get() = if (isForward) {
            when (this.navigationType) {
                null -> {
                    errorReporter.reportGestureError()
                    ""
                }
                NavigationType.TAP -> "tap_next"
                NavigationType.SWIPE -> "swipe_next"
                NavigationType.AUTO_ADVANCE -> "auto_advance"
                NavigationType.LOOP -> "toast_tap"
            }
        } else {
            when (this.navigationType) {
                null -> {
                    errorReporter.reportGestureError()
                    ""
                }
                NavigationType.TAP -> "tap_previous"
                NavigationType.SWIPE -> "swipe_previous"
                NavigationType.AUTO_ADVANCE -> "auto_advance"
                NavigationType.LOOP -> "toast_tap"
            }
        }.exhaustive

    /**
     * Chooses between the entry source and the gesture label. For example, with no navigation type
     * and source PROFILE the result is "profile_tap".
     */
    private val resolveScribeSource: String
        get() = when (navigationType) {
            null -> toScribeSource(contentViewArgs.source)
            else -> navigationScribeName
        }

    fun reportViewed() {
        fleetsScribeReporter.reportViewed()
    }

    fun reportDismissed() {
        fleetsScribeReporter.reportDismissed()
    }

    fun reportPaused() {
        fleetsScribeReporter.reportPaused()
    }

    fun reportExit() {
        fleetsScribeReporter.reportExit()
    }

    /**
     * The label is resolved at call time, so it reflects the latest setForward and
     * setNavigationType values.
     */
    fun reportNavigation() {
        fleetsScribeReporter.reportNavigation(resolveScribeSource)
    }

    fun reportMedia(
        mediaAttachment: MediaAttachment3?,
        mediaSource: String,
        mediaUrls: List<String>?,
        isLoaded: Boolean,
        stickerIds: List<String>,
        stickersSources: List<String>,
        stickersTypes: List<String>,
        stickersHasMotions: List<Boolean?>
    ) {
        // Both IMAGE and SVG count as "photo"; a null attachment or any other type is reported as
        // "text".
        val mediaType = when (mediaAttachment?.type) {
            FileType.IMAGE -> "photo"
            FileType.SVG -> "photo"
            FileType.VIDEO -> "video"
            else -> "text"
        }

        fleetsScribeReporter.reportMedia(
            mediaType,
            mediaSource,
            mediaUrls,
            isLoaded,
            stickerIds,
            stickersSources,
            stickersTypes,
            stickersHasMotions
        )
    }

    fun reportCompleted() {
        fleetsScribeReporter.reportCompleted()
    }

    fun reportMediaShown(mediaType: String) {
        fleetsScribeReporter.reportMediaShown(mediaType)
    }

    fun reportMediaTapped(mediaType: String) {
        fleetsScribeReporter.reportMediaTapped(mediaType)
    }

    fun setNavigationType(navigationType: NavigationType?) {
        this.navigationType = navigationType
    }

    fun setForward(isForward: Boolean) {
        this.isForward = isForward
    }
}
