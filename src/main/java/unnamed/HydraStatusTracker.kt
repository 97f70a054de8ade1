/*
 * Keeps the GuestStatusTracker cache of per-user guest statuses current from three inputs: control
 * messages from the ChatPresenter's stream, direct results through onResult, and guest sessions
 * passed to updateSessionStatus. Messages only flow after setChatPresenter, which subscribes on a
 * background scheduler and handles each message on the main thread. handleControlMessage, onResult
 * and updateSessionStatus are synchronized on this object, so their cache writes do not
 * interleave. clear resets the cache and ends the subscriptions.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import tv.periscope.model.chat.BroadcastEventType

/**
 * HydraStatusTracker tracks Hydra guest statuses based on incoming control messages,
 * guest session information and the current user's own status changes.
 */
class HydraStatusTracker constructor(
    private val guestStatusCache: GuestStatusTracker,
    private val hydraParams: Analytics2,
    private val userCache: ParticipantManager,
    private val logger: TaggedLogger?
) : ResultListener4 {

    private var chatPresenter: ChatPresenter? = null
    private val disposables = CompositeDisposable()
    private val sessionHandler: ChatEventListener2

    init {
        // Session changes are handed to this resolver, which shares the same cache and logger.
        sessionHandler = GuestStatusResolver(guestStatusCache, logger)
    }

    @Synchronized
    private fun handleControlMessage(chatEvent: ChatEventData) {
        // A message without a display name or block flag is ignored entirely.
        val userId = chatEvent.displayName ?: return
        val isBlocked = chatEvent.isBlocked ?: return
        // The tracking status is mapped once from the event type and block flag and reused by
        // every branch below.
        val guestStatus = ChatGuestStateMapper.INSTANCE.toTrackingState(chatEvent.eventType, isBlocked)
        val eventType = chatEvent.eventType
        when (eventType) {
            // These events change only the status, and only when the named user equals
            // userCache.roomId; the same events for other users are dropped.
            BroadcastEventType.GUEST_CANCEL_COUNTDOWN,
            BroadcastEventType.BROADCASTER_BEGIN_CONNECTING,
            BroadcastEventType.GUEST_COMPLETE_COUNTDOWN,
            BroadcastEventType.GUEST_CANCEL_REQUEST_TO_CALL_IN,
            BroadcastEventType.BROADCASTER_CANCEL_COUNTDOWN ->
                if (userCache.roomId.equals(userId)) {
                    guestStatusCache.updateStatus(
                            userId, GuestStatusTracker.StatusInfo(status = guestStatus))
                }

            // A countdown start also stores its end time as now plus countdownSeconds in
            // milliseconds, so 3 seconds gives now + 3000.
            BroadcastEventType.BROADCASTER_BEGIN_COUNTDOWN -> {
                if (userCache.roomId.equals(userId)) {
                    guestStatusCache.updateStatus(
                            userId,
                            GuestStatusTracker.StatusInfo(
                                    status = guestStatus,
                                    countdownEndTimeMs = Clock.currentTimeMillis()
                                            + TimeUnit.SECONDS.toMillis(
                                        hydraParams.countdownSeconds()))
                    )
                }
            }
            // Hang-ups are recorded for any user; the removal type records whether the matched
            // user or someone else was removed.
            BroadcastEventType.GUEST_HANGUP -> {
                val removalType = if (userCache.roomId.equals(userId)) {
                    // the current user was removed
                    GuestStatusTracker.GuestRemovalType.GUEST_HANGUP
                } else GuestStatusTracker.GuestRemovalType.OTHER_GUEST_REMOVED
                guestStatusCache.updateStatus(
                        userId, GuestStatusTracker.StatusInfo(
                        guestStatus, null, null, null, null, null, null, removalType))
            }
            BroadcastEventType.BROADCASTER_HANG_UP_ON_GUEST -> {
                val guestRemovalType: GuestStatusTracker.GuestRemovalType
                guestRemovalType = if (userCache.roomId.equals(userId)) {
                    // the current user was removed
                    GuestStatusTracker.GuestRemovalType.BROADCASTER_HANGUP_ON_GUEST
                } else GuestStatusTracker.GuestRemovalType.OTHER_GUEST_REMOVED
                guestStatusCache.updateStatus(
                        userId, GuestStatusTracker.StatusInfo(
                        guestStatus, null, null, null, null, null, null, guestRemovalType))
            }
            else -> {
            }
        }
    }

    private fun dispatchControlMessage(chatEvent: ChatEventData) {
        this.handleControlMessage(chatEvent)
    }

    /**
     * Countdown statuses get a fresh end time computed as in BROADCASTER_BEGIN_COUNTDOWN; every
     * other status is stored with the status alone.
     */
    @Synchronized
    override fun onResult(userId: String, status: GuestStatusTracker.GuestStatus) {
        when (status) {
            GuestStatusTracker.GuestStatus.COUNTDOWN_AUDIO, GuestStatusTracker.GuestStatus.COUNTDOWN_VIDEO -> {
                guestStatusCache.updateStatus(
                        userId,
                        GuestStatusTracker.StatusInfo(
                                status = status, countdownEndTimeMs = Clock.currentTimeMillis()
                                + TimeUnit.SECONDS.toMillis(
                            hydraParams.countdownSeconds())))
            }
            else -> {
                guestStatusCache.updateStatus(
                        userId, GuestStatusTracker.StatusInfo(status = status))
            }
        }
    }

    /**
     * The cache is reset first, then every subscription in disposables is disposed, so no further
     * control messages reach handleControlMessage.
     */
    fun clear() {
        guestStatusCache.reset()
        disposables.clear()
    }

    /**
     * Only when the cache holds more than one participant: the given user's status is read, the
     * cache is reset, and only that status is written back. With one or zero participants nothing
     * changes.
     */
    fun removeUserStatus(myUserId: String) {
        if (guestStatusCache.participantIds.size > 1) {
            val guestStatus = guestStatusCache.getStatus(myUserId)
            guestStatusCache.reset()
            guestStatusCache.updateStatus(myUserId, GuestStatusTracker.StatusInfo(status = guestStatus))
        }
    }


    /**
     * Setting a presenter subscribes at once; a second call adds another subscription without
     * disposing the first.
     */
    fun setChatPresenter(chatPresenter: ChatPresenter) {
        this.chatPresenter = chatPresenter
        subscribeControlMessages()
    }

    fun subscribeControlMessages() {
        // Returns without subscribing when no presenter is set or it yields no stream.
        val hydraControlMessageObservable: io.reactivex.Observable<ChatEventData>? =
            chatPresenter?.observeControlMessages() ?: return
        hydraControlMessageObservable?.let { subscribeHydraMessages(it) }
    }

    fun subscribeHydraMessages(hydraControlMessageObservable: io.reactivex.Observable<ChatEventData>) {
        // Only an onNext handler is passed; the disposable is kept in disposables so clear can end
        // it.
        disposables.add(hydraControlMessageObservable
                .subscribeOn(WorkerSchedulers.background())
                .observeOn(UiSchedulers.mainThread())
                .subscribe({ message -> dispatchControlMessage(message) }))
    }

    @Synchronized
    fun updateSessionStatus(
        currentUserId: String, session: GuestSession,
        status: ChatGuestStateMapper.ParticipantState) {
        // A session missing the guest id, username, session id or audio-only flag is skipped.
        val guestUserId = session.guestUserId ?: return
        val guestUsername = session.guestUsername ?: return
        val sessionUuid = session.sessionUuid ?: return
        val isAudioOnly = session.guestIsAudioOnly ?: return
        // The call state comes from the guest's cached status as it stands before this update.
        val callState = ChatGuestStateMapper.INSTANCE.toCallState(guestStatusCache.getStatus(guestUserId))
        // The current user's own session goes to onEvent whole; another guest's session goes to
        // onFieldChanged as separate fields.
        if (currentUserId == guestUserId) {
            sessionHandler.onEvent(session, callState, status)
        } else {
            sessionHandler.onFieldChanged(
                    guestUserId, sessionUuid, isAudioOnly, guestUsername,
                    status)
        }
    }


}
