/*
 * Implements BroadcastSessionController by passing each call to a collaborator: stream info and
 * ending go through CallStatusDelegate, publish state through the video chat controller, and guest
 * connections through the profile stream controller. The sheet wrapper, audio listener, view
 * delegate and countdown helper may be null and are checked before each use. The status view must
 * be non-null whenever a sheet wrapper is present, because hideCallUi and pauseCall unwrap it.
 */
package unnamed

import android.view.View
import tv.periscope.android.hydra.exceptions.HydraException

class HydraCallController(
    private val hydraGuestContainerCoordinator: ProfileStreamController,
    private val janusVideoChatClientCoordinator: VideoChatController,
    private val hydraAudioManager: ScoListener?,
    private val coordinatorDelegate: CallViewDelegate?,
    private val hydraSheetWrapper: HydraSheetWrapper?,
    private var hydraCallInStatusView: View?,
    private var broadcastViewedSummary: BroadcastSummary?,
    private var hydraViewerCountdownHelper: CallerSheetController?,
    private val callerGuestServiceManager: HydraGuestServiceApi2,
    private val callStatusDelegateCallback: CallStatusDelegate
) :
    BroadcastSessionController {
    fun setBroadcastViewedSummary(summary: BroadcastSummary?) {
        broadcastViewedSummary = summary
    }

    override fun getStreamInfo(): Broadcast? {
        return callStatusDelegateCallback.getCallState()
    }

    override fun connectToUser(userId: String) {
        hydraGuestContainerCoordinator.connectToUser(userId)
    }

    override fun stopLocalMedia() {
        janusVideoChatClientCoordinator.stopLocalMedia()
    }

    /**
     * Marks the viewed summary as ended at now() only if a summary was given to the constructor or
     * to setBroadcastViewedSummary.
     */
    override fun hideCallUi() {
        if (hydraSheetWrapper != null && hydraSheetWrapper.isShowing(hydraCallInStatusView!!)) {
            hydraSheetWrapper.dismiss()
        }
        if (broadcastViewedSummary != null) {
            broadcastViewedSummary!!.markEnded(now())
        }
    }

    /**
     * Audio and video resume first. If publishing is still active, the guest container restarts,
     * publishing stops, streaming stops and video pauses, in that order.
     */
    override fun resumeCall() {
        if (hydraAudioManager != null) {
            hydraAudioManager.wrapAction()
        }
        if (coordinatorDelegate != null) {
            coordinatorDelegate.resumeVideo()
        }
        if (janusVideoChatClientCoordinator.isPublishing()) {
            hydraGuestContainerCoordinator.restart()
            janusVideoChatClientCoordinator.unpublish()
            hydraGuestContainerCoordinator.stopStreaming()
            if (coordinatorDelegate != null) {
                coordinatorDelegate.pauseVideo()
            }
        }
    }

    override fun onTimeUpdate(timestamp: Long) {
        // Remaining time: a timestamp 6000 after now() gives 6000, and a timestamp in the past
        // gives a negative value, which is passed as it is to the countdown helper.
        val duration: Long = timestamp - now()
        callStatusDelegateCallback.resetCall()
        if (hydraViewerCountdownHelper != null) {
            hydraViewerCountdownHelper!!.scheduleRefresh(duration)
        }
    }

    @Throws(HydraException::class)
    override fun endCall() {
        // If stopCall throws HydraException, resetCall is skipped and the exception reaches the
        // caller.
        callStatusDelegateCallback.stopCall()
        callStatusDelegateCallback.resetCall()
    }

    override fun pauseCall() {
        if (hydraSheetWrapper != null && hydraSheetWrapper.isShowing(hydraCallInStatusView!!)) {
            hydraSheetWrapper.dismiss()
        }
        if (hydraViewerCountdownHelper != null) {
            hydraViewerCountdownHelper!!.cancelScheduledRefresh()
        }
        // The guest service reset runs even when there is no sheet wrapper or countdown helper.
        callerGuestServiceManager.reset()
    }

    override fun isCallActive(): Boolean {
        return janusVideoChatClientCoordinator.isPublishing()
    }

    interface CallStatusDelegate {
        fun getCallState(): Broadcast

        @Throws(HydraException::class)
        fun stopCall()
        fun resetCall()
    }
}
