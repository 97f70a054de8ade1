/*
 * Handles a viewer's request to join a broadcast as a guest. The submit response either records a
 * pending audio or video request against the room or reports failure. A later negotiation response
 * starts publishing through the video chat controller. Room id, session state and guest status are
 * shared through the injected managers. The delegate supplies the audio device manager, the active
 * call and the failure callback.
 */
package unnamed

import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceRequestSubmitResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamNegotiationResponse

class GuestCallSubmitter(
    private val broadcastLogger: Logger3?,
    private val userCache: ParticipantManager,
    private val callerGuestSessionStateResolver: HydraStatusTracker,
    private val callerGuestServiceManager: HydraGuestServiceApi,
    private val janusVideoChatClientCoordinator: VideoChatController,
    private val hydraGuestContainerCoordinator: ProfileStreamController?,
    private val coordinatorDelegate: CallViewDelegate?,
    private val delegate: CallDelegate
) {

    /**
     * Stops the audio device listener from being registered more than once across repeated
     * negotiations.
     */
    private var audioDeviceListenerAdded = false

    private fun subscribeToAudioDeviceChanges() {
        // join runs on every call; only the listener registration below happens once.
        janusVideoChatClientCoordinator.join()
        if (audioDeviceListenerAdded) return
        audioDeviceListenerAdded = true
        delegate.getAudioDeviceManager().addListener { selectedAudioDevice, availableAudioDevices -> onAudioDevicesChanged(selectedAudioDevice, availableAudioDevices) }
    }

    private fun onAudioDevicesChanged(selectedAudioDevice: ScoListener.AudioDevice, availableAudioDevices: Set<*>) {
        // The message is built but never logged
        val msg = "onAudioManagerDevicesChanged: " + availableAudioDevices + ", selected: " + selectedAudioDevice
    }

    fun handleNegotiationResponse(response: GuestServiceStreamNegotiationResponse) {
        // Once the controller is publishing, further negotiation responses are ignored.
        if (janusVideoChatClientCoordinator.isPublishing) return

        val gateway = response.webrtcGwUrl ?: return
        val token = response.janusJwt ?: return

        if (StringUtils2.isNotEmpty(gateway) && StringUtils2.isNotEmpty(token)) {
            janusVideoChatClientCoordinator.startBroadcast("", "", token, "", gateway, token, false)
            hydraGuestContainerCoordinator?.reset()
            subscribeToAudioDeviceChanges()
        }
        // This runs whether or not publishing started, so employees and internal builds switch
        // camera even when the gateway or token is empty.
        val shouldSwitchCamera = userCache.getSelf().isEmployee || ConfigProvider7.get().isInternalBuild()
        if (shouldSwitchCamera) {
            coordinatorDelegate?.switchCamera()
        }
    }

    fun onSubmitCallInSuccess(sessionId: String, isAudioOnly: Boolean) {
        broadcastLogger?.log("Submit Call In request success")
        // Without an active call video URL or a room id, the method returns before any status or
        // session is stored.
        val broadcastBaseUrl = delegate.getActiveCall()?.getVideoUrl() ?: return
        val guestStatus = if (isAudioOnly) HydraGuest.GuestStatus.REQUESTED_AUDIO else HydraGuest.GuestStatus.REQUESTED_VIDEO
        val roomId = userCache.roomId ?: return
        callerGuestSessionStateResolver.setStatus(roomId, guestStatus)
        broadcastLogger?.log("SessionId = $sessionId")
        val sessionState = callerGuestServiceManager.state
        val roomIdForSession = userCache.roomId ?: return
        sessionState.putSessionId(roomIdForSession, sessionId)
        callerGuestServiceManager.updateStream(broadcastBaseUrl, 5L, true)
    }

    fun onSubmitCallInFailure() {
        broadcastLogger?.log("Submit Call In request failed")
        // The delegate is told before the room check, so it hears of the failure even when no room
        // id is set.
        delegate.notifyCallInFailed()
        val roomId = userCache.roomId ?: return
        callerGuestSessionStateResolver.setStatus(roomId, HydraGuest.GuestStatus.NOT_TRACKED)
    }

    fun handleSubmitResponse(response: GuestServiceRequestSubmitResponse, isAudioOnly: Boolean) {
        if (response.success) {
            val sessionId = response.sessionUuid
            if (sessionId != null) {
                onSubmitCallInSuccess(sessionId, isAudioOnly)
            } else {
                // A success without a session id only logs; the guest status and the delegate are
                // left untouched.
                broadcastLogger?.log("SessionId is missing in response")
            }
        } else {
            // This path does not reset the guest status, unlike onSubmitCallInFailure.
            delegate.notifyCallInFailed()
            broadcastLogger?.log("Submit Call In request failed")
        }
    }

    interface CallDelegate {
        fun getAudioDeviceManager(): ScoListener

        fun getActiveCall(): Broadcast?

        fun notifyCallInFailed()
    }
}
