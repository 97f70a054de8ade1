/*
 * Decides which participant's video fills the main surface and which appear as guest tiles in the
 * view module, keeping per-user video, audio, level and on-screen state in a map keyed by user id.
 * Events from the view module are turned into user action events on a subject, and hangup, cancel
 * and cancellable clicks also tear the user down through followUser. The first user given to
 * updateUserInfo becomes the broadcaster and the first focused user, and a click can swap a guest
 * onto the main surface. Guest tiles are capped, with extra users queued and promoted as others
 * leave. refreshSheet wipes state and drops the subscription, so dismissSheet must resubscribe.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class VideoSurfaceManagerImpl(
    private val viewModule: HydraGuestController2,
    private val mainSurfaceViewModel: MainSurfaceViewModel,
    private val userInfoRepository: UserInfoCache,
    private val logger: Logger3?,
    private val focusDelegate: FocusDelegate
) : UserProfileActions {

    /**
     * Chooses what a non-cancellable click does: full-screen the stream when allowed, otherwise
     * emit VIEW_PROFILE. DEFAULT always allows it.
     */
    interface FocusDelegate {
        fun isFullScreenAllowed(): Boolean

        companion object {
            val DEFAULT: FocusDelegate = object : FocusDelegate {
                override fun isFullScreenAllowed(): Boolean = true
            }
        }
    }

    companion object {
        private val TAG = VideoSurfaceManagerImpl::class.java.simpleName
    }

    /**
     * Holds the view module subscription; refreshSheet clears it, which stops event handling until
     * subscribeToViewModuleEvents runs again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Entries are created lazily by getOrCreateUserVideoState, so even read-only paths such as
     * isActiveVideoSource or setVolume add an empty entry for an unknown id.
     */
    private val userIdToUserVideoState = HashMap<String, UserVideoState>()
    private val eventSubject = PublishSubject.create<UserProfileActions.UserActionEvent>()

    // Users waiting for a free guest slot on the screen
    private val pendingUserIds = ArrayList<String>()
    /**
     * Kept in step with the screen through track, untrack, swapSources and clear calls at each
     * point where a user's target changes.
     */
    private val participantTracker = ParticipantTracker()

    private var session: LocalStreamSource? = null
    private var overlay: VideoOrientationController? = null
    private var callback: UserProfileActions.UserIdCallback? = null

    // User whose stream is shown on the main surface
    private var focusedUserId: String? = null
    /**
     * Set only by the first updateUserInfo call; later calls are ignored until dismissSheet sets
     * it back to null, which refreshSheet alone does not do.
     */
    private var broadcasterId: String? = null

    init {
        // Subscribing at construction means view module events are handled even before a session
        // or broadcaster exists.
        subscribeToViewModuleEvents()
    }

    private fun countAddedToViewModule(): Int {
        return userIdToUserVideoState.values.count { it.addedToViewModule }
    }

    /**
     * The main surface is active only when the focused user's source equals the session's source
     * and the session is enabled; a null session counts as disabled.
     */
    private fun updateMainSurfaceState() {
        val sessionEnabled = session?.isEnabled ?: false
        mainSurfaceViewModel.setActive(isActiveVideoSource() && sessionEnabled)
    }

    /**
     * Used by onStreamEnded with 0, which silences stored levels, the main surface and every tile
     * at once.
     */
    private fun applyAudioLevelToAll(level: Float) {
        userIdToUserVideoState.values.forEach { state ->
            state.audioLevel = level
        }
        mainSurfaceViewModel.setAudioLevel(level)
        viewModule.setAllAudioLevels(level)
    }

    /**
     * Does nothing unless both a broadcaster and a focused user exist. focusedUserId moves to the
     * new user even if swapVideoSources returned early for missing user info, and the countdown is
     * set only when the new user has info with a participantIndex.
     */
    private fun setupFullScreenStream(userId: String) {
        broadcasterId ?: return
        val oldUserId = focusedUserId ?: return

        val oldUserVideoState = getOrCreateUserVideoState(oldUserId)
        val newUserVideoState = getOrCreateUserVideoState(userId)

        swapVideoSources(
            oldUserId, oldUserVideoState.videoSource,
            userId, newUserVideoState.videoSource
        )

        focusedUserId = userId

        updateMainSurfaceState()
        overlay?.setCropToFill(isActiveVideoSource())
        mainSurfaceViewModel.setAudioLevel(newUserVideoState.audioLevel)

        val userInfo = userInfoRepository.getUser(userId) ?: return
        val participantIndex = userInfo.participantIndex ?: return
        mainSurfaceViewModel.setCountdownEndTime(participantIndex)
    }

    private fun subscribeToViewModuleEvents() {
        val disposable = viewModule.events
            .subscribe { event ->
                handleViewModuleEvent(event)
            }
        disposables.add(disposable)
    }

    private fun handleViewModuleEvent(event: HydraGuestController2.StreamEvent) {
        when (event.type) {
            HydraGuestController2.StreamEventType.ADD -> {
                // The cast assumes every ADD event is an AddStreamEvent; an event without a video
                // target is ignored and never tracked.
                val addEvent = event as HydraGuestController2.AddStreamEvent
                val videoTarget = addEvent.viewModule.videoTarget ?: return
                val userId = addEvent.userId
                participantTracker.track(userId, videoTarget)
            }
            HydraGuestController2.StreamEventType.HANGUP -> {
                val hangupId = event.userId
                // The user is torn down before the event is emitted, so subscribers see state that
                // is already cleaned up; CANCEL_STREAM below follows the same order.
                followUser(hangupId)
                eventSubject.onNext(
                    UserProfileActions.UserActionEvent(
                        UserProfileActions.UserActionType.HANGUP,
                        hangupId
                    )
                )
            }
            HydraGuestController2.StreamEventType.CANCEL_STREAM -> {
                val cancelId = event.userId
                followUser(cancelId)
                eventSubject.onNext(
                    UserProfileActions.UserActionEvent(
                        UserProfileActions.UserActionType.CANCEL_STREAM,
                        cancelId
                    )
                )
            }
            HydraGuestController2.StreamEventType.VIEW_PROFILE -> {
                val profileId = event.userId
                eventSubject.onNext(
                    UserProfileActions.UserActionEvent(
                        UserProfileActions.UserActionType.VIEW_PROFILE,
                        profileId
                    )
                )
            }
            HydraGuestController2.StreamEventType.FOLLOW -> {
                val followId = event.userId
                eventSubject.onNext(
                    UserProfileActions.UserActionEvent(
                        UserProfileActions.UserActionType.FOLLOW,
                        followId
                    )
                )
            }
            HydraGuestController2.StreamEventType.BLOCK -> {
                val blockId = event.userId
                eventSubject.onNext(
                    UserProfileActions.UserActionEvent(
                        UserProfileActions.UserActionType.BLOCK,
                        blockId
                    )
                )
            }
            HydraGuestController2.StreamEventType.REPORT -> {
                val reportId = event.userId
                eventSubject.onNext(
                    UserProfileActions.UserActionEvent(
                        UserProfileActions.UserActionType.REPORT,
                        reportId
                    )
                )
            }
            HydraGuestController2.StreamEventType.CLICK -> {
                val clickEvent = event as HydraGuestController2.ClickStreamEvent
                val userId = event.userId
                // A cancellable click is handled like a cancel; otherwise the focus delegate picks
                // between full-screening the stream and only emitting VIEW_PROFILE.
                if (clickEvent.isCancellable) {
                    followUser(userId)
                    eventSubject.onNext(
                        UserProfileActions.UserActionEvent(
                            UserProfileActions.UserActionType.CANCEL_STREAM,
                            userId
                        )
                    )
                } else if (focusDelegate.isFullScreenAllowed()) {
                    setupFullScreenStream(userId)
                    eventSubject.onNext(
                        UserProfileActions.UserActionEvent(
                            UserProfileActions.UserActionType.FULL_SCREENED_STREAM,
                            userId
                        )
                    )
                } else {
                    eventSubject.onNext(
                        UserProfileActions.UserActionEvent(
                            UserProfileActions.UserActionType.VIEW_PROFILE,
                            userId
                        )
                    )
                }
            }
            else -> {}
        }
    }

    private fun getOrCreateUserVideoState(userId: String): UserVideoState {
        var state = userIdToUserVideoState[userId]
        if (state == null) {
            state = UserVideoState()
            userIdToUserVideoState[userId] = state
        }
        return state
    }

    /**
     * Returns with nothing changed if the old user has no info. If only the new user's info is
     * missing, the tracker and tile are already swapped but the main surface keeps its old
     * details.
     */
    private fun swapVideoSources(
        oldUserId: String,
        oldVideoSource: HydraVideoBinding?,
        newUserId: String,
        newVideoSource: HydraVideoBinding?
    ) {
        val oldUserInfo = userInfoRepository.getUser(oldUserId) ?: return

        participantTracker.swapSources(oldUserId, oldVideoSource, newUserId, newVideoSource)

        // The tile that showed newUserId is reused for the old focused user, carrying that user's
        // source, profile and stored audio level.
        viewModule.replaceStreamUser(
            newUserId,
            oldUserId,
            oldVideoSource,
            oldUserInfo.profileImageUrl,
            oldUserInfo.participantIndex,
            oldUserInfo.username,
            getOrCreateUserVideoState(oldUserId).audioLevel
        )

        val newUserInfo = userInfoRepository.getUser(newUserId) ?: return

        mainSurfaceViewModel.setStreamDetails(
            newVideoSource,
            newUserInfo.profileImageUrl,
            newUserInfo.username,
            newUserInfo.participantIndex,
            getOrCreateUserVideoState(newUserId).audioLevel
        )
    }

    /**
     * The cap counts tiles already added: with 3 added the user gets the fourth tile, with 4 added
     * the user is queued. The callback fires even when the tile already exists; missing user info
     * returns quietly after creating an empty state entry.
     */
    private fun showGuestAvatar(userId: String) {
        if (countAddedToViewModule() > 3) {
            pendingUserIds.add(userId)
            return
        }
        val userVideoState = getOrCreateUserVideoState(userId)
        val userInfo = userInfoRepository.getUser(userId) ?: return
        callback?.onUserIdSelected(userId)
        if (!userVideoState.addedToViewModule) {
            viewModule.addStream(
                userId,
                userInfo.profileImageUrl,
                userInfo.username,
                userInfo.participantIndex,
                userVideoState.audioLevel
            )
            userVideoState.addedToViewModule = true
            logDebug("Guest avatar for $userId was shown on the screen")
        }
    }

    /**
     * An enabled flag leads to onCancel on the listener and a disabled one to onConfirm; nothing
     * happens until a listener is set by setRelationship.
     */
    private fun updateAudioSourceState(userId: String) {
        val videoState = getOrCreateUserVideoState(userId)
        val audioSource = videoState.audioSource ?: return
        if (videoState.audioSourceEnabled) {
            audioSource.onCancel()
        } else {
            audioSource.onConfirm()
        }
    }

    /**
     * No-op until a source is stored, so updateFollowState and removeUser each push only once a
     * source exists.
     */
    private fun pushVideoSource(userId: String) {
        val videoUserState = getOrCreateUserVideoState(userId)
        val videoSource = videoUserState.videoSource ?: return
        viewModule.setVideoSource(userId, videoSource)
    }

    /**
     * Must run before the map is cleared in refreshSheet, or the sources would become unreachable
     * without being disposed.
     */
    private fun disposeVideoSources() {
        userIdToUserVideoState.forEach {
            it.value.videoSource?.dispose()
        }
    }

    private fun logDebug(message: String) {
        logger?.log("$TAG: $message")
    }

    private fun isActiveVideoSource(): Boolean {
        val userId = focusedUserId ?: return false
        val videoState = getOrCreateUserVideoState(userId)
        return videoState.videoSource == session?.videoSource
    }

    /**
     * One per user id; addedToViewModule is what the tile cap counts, and audioLevel is replayed
     * whenever the user moves between tile and main surface.
     */
    data class UserVideoState(
        var videoSource: HydraVideoBinding? = null,
        var audioSource: TipJarActionListener? = null,
        var audioSourceEnabled: Boolean = false,
        var addedToViewModule: Boolean = false,
        var audioLevel: Float = 0f
    )

    /**
     * PublishSubject keeps no history, so subscribers get only events emitted after they
     * subscribe.
     */
    override fun events(): io.reactivex.Observable<UserProfileActions.UserActionEvent> {
        return eventSubject
    }

    override fun dismissSheet() {
        // refreshSheet clears the subscription, so resubscribing has to come after it; the other
        // way round the new subscription would be disposed at once.
        refreshSheet()
        subscribeToViewModuleEvents()
        broadcasterId = null
    }

    /**
     * Leaves focusedUserId, broadcasterId, pendingUserIds, session and callback as they were, and
     * leaves events unhandled until something resubscribes.
     */
    override fun refreshSheet() {
        disposeVideoSources()
        disposables.clear()
        userIdToUserVideoState.clear()
        participantTracker.clear()
        viewModule.clear()
        mainSurfaceViewModel.clear()
        overlay?.release()
    }

    /**
     * Removing the focused user first swaps the broadcaster back onto the main surface while this
     * user's state still exists, and only then drops the tile and the map entry.
     */
    override fun followUser(userId: String) {
        pendingUserIds.remove(userId)

        val userVideoState = getOrCreateUserVideoState(userId)
        userVideoState.audioSource?.onConfirm()

        if (userId == focusedUserId) {
            val broadcaster = broadcasterId ?: return
            setupFullScreenStream(broadcaster)
        }

        participantTracker.untrack(userId)

        if (userVideoState.addedToViewModule) {
            viewModule.removeStreamById(userId)
            logDebug("Guest avatar for $userId was removed from the screen")
        }

        userIdToUserVideoState.remove(userId)

        // Promotes the oldest queued user. If the screen is still full, showGuestAvatar queues
        // that user again at the end before removeAt(0) drops the head, so the queue rotates.
        if (pendingUserIds.isNotEmpty()) {
            val lastUserId = pendingUserIds.first()
            showGuestAvatar(lastUserId)
            pendingUserIds.removeAt(0)
        }
    }

    override fun closeSheet() {
        // filterKeys builds a new map, so followUser can remove entries from the real map while
        // its keys are iterated.
        userIdToUserVideoState.filterKeys { it != broadcasterId }
            .keys
            .forEach { followUser(it) }
    }

    override fun showDialog(session: LocalStreamSource?) {
        // Both the session and the view module are updated before the main surface active state is
        // recomputed from the new session.
        this.session = session
        viewModule.setLocalStreamSource(session)
        updateMainSurfaceState()
    }

    override fun updateUserInfo(userId: String, videoSource: HydraVideoBinding) {
        // Only the first call wins: it makes the user both broadcaster and focused, tracks them
        // against the main surface target and stores their source.
        if (broadcasterId != null) return
        broadcasterId = userId
        focusedUserId = userId

        val mainTarget = mainSurfaceViewModel.getVideoTarget()
        participantTracker.track(userId, mainTarget)

        getOrCreateUserVideoState(userId).videoSource = videoSource
        overlay?.setCropToFill(isActiveVideoSource())
    }

    /**
     * The overlay is told to crop to fill when the main surface shows the session's own source.
     */
    override fun showMenu(viewPresenter: VideoOrientationController?) {
        overlay = viewPresenter
        viewPresenter?.setCropToFill(isActiveVideoSource())
    }

    override fun onStreamEnded() {
        applyAudioLevelToAll(0f)
    }

    /**
     * The level is stored first so it survives later swaps, then sent to the main surface if the
     * user is focused, otherwise to their tile.
     */
    override fun setVolume(userId: String, volume: Float) {
        getOrCreateUserVideoState(userId).audioLevel = volume
        if (focusedUserId == userId) {
            mainSurfaceViewModel.setAudioLevel(volume)
        } else {
            viewModule.setAudioLevel(userId, volume)
        }
    }

    /**
     * The first source stored for a user is kept; later calls return without replacing or pushing
     * it.
     */
    override fun updateFollowState(userId: String, videoSource: HydraVideoBinding) {
        val userVideoState = getOrCreateUserVideoState(userId)
        if (userVideoState.videoSource != null) return
        userVideoState.videoSource = videoSource
        pushVideoSource(userId)
    }

    /**
     * Shows the user's tile and marks audio enabled, so an existing listener receives onCancel.
     */
    override fun onUserBlocked(userId: String) {
        val userVideoState = getOrCreateUserVideoState(userId)
        showGuestAvatar(userId)
        userVideoState.audioSourceEnabled = true
        updateAudioSourceState(userId)
    }

    override fun setCallback(listener: UserProfileActions.UserIdCallback?) {
        callback = listener
    }

    /**
     * Only the first listener is stored; with the flag still at its default false it receives
     * onConfirm right away.
     */
    override fun setRelationship(userId: String, tipJarActionListener: TipJarActionListener) {
        if (getOrCreateUserVideoState(userId).audioSource != null) return
        getOrCreateUserVideoState(userId).audioSource = tipJarActionListener
        updateAudioSourceState(userId)
    }

    override fun setUserState(
        userId: String,
        callInListItemState: GuestState,
        countdownEndTimeMs: Long?
    ) {
        viewModule.setItemState(userId, callInListItemState, countdownEndTimeMs)
    }

    /**
     * Shows the user's tile or queues the user, then pushes any stored source even when the user
     * was queued.
     */
    override fun removeUser(userId: String) {
        showGuestAvatar(userId)
        pushVideoSource(userId)
    }

    /**
     * Read-only access to state set by setCallback, showDialog and showMenu.
     */
    fun getCallback(): UserProfileActions.UserIdCallback? = callback

    fun getSession(): LocalStreamSource? = session

    fun getOverlay(): VideoOrientationController? = overlay
}
