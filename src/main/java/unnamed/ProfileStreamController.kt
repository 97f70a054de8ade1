/*
 * Routes user actions from the stream presenter to the guest container delegate and to metrics,
 * and owns the ID3 metadata controller and the event subscription for a stream. Construction
 * builds the controller if none was passed, starts audio-level logging and subscribes to presenter
 * events, which handleStreamEvent dispatches by type. reset disposes and rebuilds the controller
 * and subscribes again, restart clears subscriptions before doing so, and release tears everything
 * down through the delegate, presenter and metrics. The broadcast stored by setBroadcast supplies
 * the URL for report actions.
 */
package unnamed

import android.content.Context

class ProfileStreamController(
    private val context: Context,
    private val userCache: ParticipantManager,
    private val delegate: GuestContainerCoordinatorDelegate,
    private val hydraStreamPresenter: UserProfileActions,
    private val callInStatusPresenter: CallInController?,
    private val hydraUserInfoRepository: UserInfoCache,
    private val hydraMetricsManager: BroadcastControls,
    private val callerGuestSessionStateResolver: HydraStatusTracker,
    private val allowsNotifyingGuestFollowers: Boolean,
    private var hydraID3MetadataController: HydraAvEventHandler? = null,
    private var broadcast: Broadcast? = null
) {
    /**
     * Holds the presenter event subscription. restart and release clear it, while reset only adds
     * to it.
     */
    private val subscriptions = CompositeDisposable()
    private val lifecycle = AudioLevelLogger()
    private val hydraDisposables = CompositeDisposable()

    /**
     * Builds the metadata controller around lifecycle before logging starts, and subscribes last
     * so that events are handled only once both exist.
     */
    init {
        ensureMetadataController()
        lifecycle.startLogging()
        subscribeToStreamEvents()
    }

    private fun ensureMetadataController() {
        // Keeps a controller passed to the constructor. Otherwise it builds one from the
        // delegate's AV event stream.
        if (hydraID3MetadataController == null) {
            val hydraAvEvents = delegate.observeHydraAVEvents()
            hydraID3MetadataController = HydraAvEventHandler(
                hydraAvEvents,
                hydraStreamPresenter,
                hydraUserInfoRepository,
                lifecycle,
                userCache
            )
        }
    }

    private fun subscribeToStreamEvents() {
        // Added to [subscriptions], which restart and release clear.
        subscriptions.add(hydraStreamPresenter.events()
            .doOnNext { handleStreamEvent(it) }
            .subscribeWith(ClickObserver()))
    }

    /**
     * HANGUP hangs up and sets the user's mute flag to true, while FULL_SCREENED_STREAM sets it to
     * false. Types not listed are ignored.
     */
    private fun handleStreamEvent(event: UserActionEvent) {
        val type = event.type
        val viewerId = event.userId
        when(type) {
            UserActionType.CANCEL_STREAM -> delegate.cancelStream()
            UserActionType.HANGUP -> {
                delegate.hangUp(true)
                hydraMetricsManager.updateUserMute(viewerId, true)
            }
            UserActionType.FULL_SCREENED_STREAM -> hydraMetricsManager.updateUserMute(viewerId, false)
            UserActionType.VIEW_PROFILE -> delegate.viewProfile(viewerId)
            UserActionType.FOLLOW -> delegate.follow(viewerId)
            UserActionType.REPORT -> {
                // A report is dropped until setBroadcast has stored a broadcast, and it then uses
                // that broadcast's videoUrl.
                val currentBroadcast = broadcast ?: return
                delegate.report(currentBroadcast.videoUrl, viewerId)
            }
            else -> return
        }
    }

    /**
     * Calls restart first, which rebuilds the controller and subscribes again. The dispose and
     * clear that follow remove those, so no controller or subscription is left after release.
     */
    fun release() {
        hydraDisposables.clear()
        restart()
        delegate.detach()
        hydraID3MetadataController?.dispose()
        hydraID3MetadataController = null
        subscriptions.clear()
        hydraStreamPresenter.refreshSheet()
        callInStatusPresenter?.release()
        delegate.clear()
        hydraMetricsManager.clearSession()
        lifecycle.reset()
    }

    fun onResume() {

        hydraStreamPresenter.closeSheet()
        hydraID3MetadataController?.pause()
        val roomId = userCache.getRoomId()
        // A null room id is passed on as an empty string here, whereas reset skips the call.
        callerGuestSessionStateResolver.removeUserStatus(roomId ?: "")
    }

    fun stopStreaming() {
        delegate.stopStreaming()
    }

    /**
     * Sets the broadcast in focus and passes its URL to the presenter; does nothing when the URL is missing.
     */
    fun setBroadcast(broadcast: Broadcast) {
        val url = broadcast.replayUrl ?: return
        val lhlsVideoSource = delegate.lhlsVideoSource()
        hydraStreamPresenter.updateUserInfo(url, lhlsVideoSource)
        // The broadcast is stored only when replayUrl is non-null, so a broadcast without one
        // leaves the earlier broadcast in place for reports.
        this.broadcast = broadcast
    }

    fun startPresenting() {
        hydraStreamPresenter.onStreamEnded()
    }

    fun connectToUser(userId: String) {
        hydraStreamPresenter.onUserBlocked(userId)
        hydraStreamPresenter.removeUser(userId)
        hydraStreamPresenter.setUserState(userId, RevueConnectionState.CONNECTED)
    }

    /**
     * Recreates the metadata controller and subscribes to stream events again.
     */
    fun reset() {
        hydraID3MetadataController?.dispose()
        hydraID3MetadataController = null

        val roomId = userCache.getRoomId()
        if (roomId != null) callerGuestSessionStateResolver.removeUserStatus(roomId)

        hydraStreamPresenter.dismissSheet()
        hydraStreamPresenter.showMenu(delegate.menuState())

        ensureMetadataController()
        // Without the clear that restart performs first, this adds another subscription next to
        // any existing one, and each event is then handled once per subscription.
        subscribeToStreamEvents()
    }

    /**
     * Clears the stream event subscriptions, then does [reset].
     */
    fun restart() {
        subscriptions.clear()
        reset()
    }

    companion object
}
