/*
 * Coordinates a viewer's call-in flow. A HYDRA_CALL_IN chat click or onCallEnded triggers a status
 * check, which either resets the call through CallInHost or shows the call-in sheet. startCall
 * dismisses the sheet, hides the settings and chat, and sends an audio or video request. An
 * isActive flag, fed by the stream subscribed in init and by setActive, gates both the status
 * check and updateCallInView. Subscriptions from init and subscribeToClicks share one
 * CompositeDisposable, which cancel clears; clicks arrive only after subscribeToClicks has been
 * called.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import tv.periscope.android.ui.broadcast.ChatRoomView

class HydraCallInController2(
    private val hydraViewerAnalyticsHelper: CallFlowCoordinator,
    private val requestScreenAnalyticsHelper: RequestScreenTracker,
    private val callStatusCoordinator: HydraCallInController,
    private val hydraSheetWrapper: HydraSheetWrapper,
    private val callInRequestController: DynamicDeliveryController,
    private val delegate: CallInHost,
    private val chatRoomView: ChatRoomView,
    guestCallInAbilityHelper: StatusFlowProvider
) : Cancellable {

    /**
     * clear() disposes every current subscription but leaves the container usable, so
     * subscribeToClicks can add to it again after cancel.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Starts true, so status checks run until the flag stream emits false.
     */
    private var isActive = true

    init {
        subscriptions.add(guestCallInAbilityHelper.observeFlag().subscribe { onActiveStateChanged(it) })
    }

    private fun onActiveStateChanged(active: Boolean) = setActive(active)

    private fun handleCallStatus() {
        if (!isActive) {
            return
        }
        // The status is refreshed before it is read. Any pending or accepted request resets the
        // call instead of showing the sheet.
        callStatusCoordinator.refreshCallStatus()
        when (callStatusCoordinator.getCallStatus()) {
            CallRequestState.REQUESTED,
            CallRequestState.CONNECTING,
            CallRequestState.IN_COUNTDOWN,
            CallRequestState.ACCEPTED -> {
                delegate.resetCall()
            }
            else -> {
                updateCallInView()
            }
        }
    }

    private fun hideChatRoom() {
        chatRoomView.showPendingComments()
    }

    private fun handleClickEvent(event: TextFlowEvent?) {
        // Only HYDRA_CALL_IN acts; any other event, including null, is ignored.
        if (event == TextFlowEvent.HYDRA_CALL_IN) {
            hydraViewerAnalyticsHelper.updateControlsVisible()
            handleCallStatus()
        }
    }

    override fun cancel() {
        subscriptions.clear()
    }

    fun startCall(event: CallTypeAction) {
        // Nothing happens unless there is a session with a non-empty id. After that, the steps run
        // in this order: dismiss the sheet, hide the settings if they are visible, notify the chat
        // with the current time, hide the chat, send the request, and record the confirmation.
        delegate.getSession()?.let { session ->
            session.getId()?.let {
                if (!StringUtils2.isEmpty(it)) {
                    hydraSheetWrapper.dismiss()
                    val isAudioSpaces = event == CallTypeAction.AUDIO_JOIN
                    // AUDIO_JOIN selects an audio request; every other action falls back to video.
                    val requestType = if (isAudioSpaces) DynamicDeliveryController.RequestType.AUDIO else DynamicDeliveryController.RequestType.VIDEO
                    delegate.getSettings().apply {
                        if (this.isShowing()) {
                            delegate.getSettings().hide()
                        }
                    }
                    delegate.getChatPresenter()?.onCallInRequested(isAudioSpaces, System.currentTimeMillis())

                    hideChatRoom()

                    callInRequestController.request(requestType)
                    requestScreenAnalyticsHelper.trackRequestScreenActionConfirm(isAudioSpaces)
                }
            }
        }
    }

    fun onCallEnded() {
        hydraViewerAnalyticsHelper.updateControlsEnabled()
        handleCallStatus()
    }

    fun setActive(active: Boolean) {
        isActive = active
    }

    fun updateCallInView() {
        if (!isActive) {
            return
        }

        val hydraView = delegate.getSession2().getView()
        // The sheet helper is reset only when the sheet is newly shown, not when it is already
        // visible.
        if (!hydraSheetWrapper.isShowing(hydraView)) {
            delegate.getSheetHelper().reset()
            hydraSheetWrapper.show(hydraView)
        }

        // The initial value is true only when notify-followers is available and there is either no
        // active broadcast or one that is not hidden.
        val isNotifyFollowersChecked = callStatusCoordinator.isNotifyFollowersAvailable() &&
            delegate.getActiveCall().let { broadcast ->
                broadcast == null || !broadcast.isHidden()
            }

        requestScreenAnalyticsHelper.trackNotifyFollowersInitialValue(isNotifyFollowersChecked)
    }

    fun subscribeToClicks() {
        subscriptions.add(
            chatRoomView.getClickEventObservable().subscribe { event ->
                this.handleClickEvent(event)
            }
        )
    }

    interface CallInHost {
        fun getSheetHelper(): CallInStatusPresenter
        fun getActiveCall(): Broadcast?
        fun getSession(): CallerSession?
        fun getSession2(): CallTypeViewModel
        fun getChatPresenter(): ChatPresenter?
        fun resetCall()
        fun getSettings(): SettingsPanel
    }
}
