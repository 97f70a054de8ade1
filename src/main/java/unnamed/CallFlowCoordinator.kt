/*
 * Turns the call-in state into analytics events. Each public method reads either the delegate's
 * flags or the current CallInRequestStatus from the call-in controller, then fires at most one
 * tracking call on the matching helper, sometimes followed by that helper's reset.
 * updateControlsEnabled and updateControlsVisible use the same status-to-tracker mapping. They
 * differ only in whether the impression is reported from the actions menu or from the bottom bar.
 */
package unnamed

class CallFlowCoordinator(
    private val requestScreenAnalyticsHelper: RequestScreenTracker,
    private val callStatusCoordinator: HydraCallInController,
    private val cancelRequestAnalyticsHelper: CancelRequestTracker,
    private val hangUpAnalyticsHelper: HangUpAnalytics,
    private val permissionsDelegate: PermissionRequester,
    private val janusVideoChatClientCoordinator: VideoChatController,
    private val countdownScreenAnalyticsHelper: CountdownTracker,
    private val delegate: CallFlowDelegate,
) {

    /**
     * Supplies the flags that dispatchCallEvents checks in order.
     */
    interface CallFlowDelegate {
        fun isCallConnected(): Boolean
        fun isCallEnded(): Boolean
        fun hasPendingRequest(): Boolean
    }

    /**
     * Branches are tested in order and only the first match fires. A call that is connected and
     * also ended skips the first branch and is tracked as dismissed. The pending-request branches
     * are reached only when the call is neither connected nor ended. If nothing matches, nothing
     * is tracked.
     */
    fun dispatchCallEvents() {
        when {
            delegate.isCallConnected() && !delegate.isCallEnded() -> {
                requestScreenAnalyticsHelper.trackRequestScreenCancel()
                requestScreenAnalyticsHelper.reset()
            }
            delegate.isCallEnded() -> {
                requestScreenAnalyticsHelper.trackRequestScreenDismissed()
            }
            delegate.hasPendingRequest() &&
                    callStatusCoordinator.getCallStatus() == CallInRequestStatus.REQUESTED -> {
                // Each cancel branch tracks first and then resets the same helper, so the tracker
                // starts clean for the next request.
                cancelRequestAnalyticsHelper.trackCancel()
                cancelRequestAnalyticsHelper.onReset()
            }
            delegate.hasPendingRequest() &&
                    callStatusCoordinator.getCallStatus() == CallInRequestStatus.ACCEPTED -> {
                hangUpAnalyticsHelper.trackHangUpCancel()
                hangUpAnalyticsHelper.reset()
            }
        }
    }

    /**
     * Records a request-screen cancel and resets that tracker without asking the delegate. It
     * emits the same pair as the connected branch of dispatchCallEvents.
     */
    fun endCall() {
        requestScreenAnalyticsHelper.trackRequestScreenCancel()
        requestScreenAnalyticsHelper.reset()
    }

    /**
     * Records an actions-menu impression for the screen that matches the status. The flag passed
     * is true when audio permission is missing (NO_REQUEST) or when no room session is active (the
     * other three states). Any other status records nothing.
     */
    fun updateControlsEnabled() {

        when (callStatusCoordinator.getCallStatus()) {
            CallInRequestStatus.NO_REQUEST -> {
                requestScreenAnalyticsHelper.trackRequestScreenImpressionFromActionsMenu(!permissionsDelegate.hasAudioPermission())
            }
            CallInRequestStatus.REQUESTED -> {
                cancelRequestAnalyticsHelper.trackImpressionFromActionsMenu(!janusVideoChatClientCoordinator.isRoomSessionActive())
            }
            CallInRequestStatus.IN_COUNTDOWN -> {
                // IN_COUNTDOWN calls the same onScreenImpression in both update methods, so the
                // countdown impression carries no menu or bottom-bar source.
                countdownScreenAnalyticsHelper.onScreenImpression(!janusVideoChatClientCoordinator.isRoomSessionActive())
            }
            CallInRequestStatus.ACCEPTED -> {
                hangUpAnalyticsHelper.trackHangUpImpressionFromActionsMenu(!janusVideoChatClientCoordinator.isRoomSessionActive())
            }
            else -> {
            }
        }
    }

    /**
     * Uses the same mapping as updateControlsEnabled, but reports the bottom bar as the source.
     */
    fun updateControlsVisible() {
        when (callStatusCoordinator.getCallStatus()) {
            CallInRequestStatus.NO_REQUEST -> {
                requestScreenAnalyticsHelper.trackRequestScreenImpressionFromBottomBar(!permissionsDelegate.hasAudioPermission())
            }
            CallInRequestStatus.REQUESTED -> {
                cancelRequestAnalyticsHelper.trackImpressionFromBottomBar(!janusVideoChatClientCoordinator.isRoomSessionActive())
            }
            CallInRequestStatus.IN_COUNTDOWN -> {
                countdownScreenAnalyticsHelper.onScreenImpression(!janusVideoChatClientCoordinator.isRoomSessionActive())
            }
            CallInRequestStatus.ACCEPTED -> {
                hangUpAnalyticsHelper.trackHangUpImpressionFromBottomBar(!janusVideoChatClientCoordinator.isRoomSessionActive())
            }
            else -> {
            }
        }
    }

}
