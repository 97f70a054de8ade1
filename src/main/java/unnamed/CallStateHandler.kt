/*
 * Forwards player events: a primary request state goes to the video chat controller and then the
 * call-in controller, and a secondary call-in state goes to the call-in controller only.
 */
package unnamed

class CallStateHandler(
    private val callInStatusPresenter: CallInController,
    private val janusVideoChatClientCoordinator: VideoChatController
) : PlayerEventListener2 {
    override fun onPrimaryEvent(requestState: RequestState) {
        janusVideoChatClientCoordinator.updateRequestState(requestState)
        callInStatusPresenter.setCallType(requestState)
    }

    override fun onSecondaryEvent(callInState: CallRequestState) {
        callInStatusPresenter.setRequestState(callInState)
    }
}
