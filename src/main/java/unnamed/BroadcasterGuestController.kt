/*
 * Runs a broadcaster's guest actions (accept, cancel stream, eject) as asynchronous calls on
 * GuestServiceApi2, guarding each guest with an in-progress mark kept by UserActionTracker. Each
 * public action checks its inputs, acquires the mark for the userId, then adds the returned
 * request, with a success and an error callback, to one shared CompositeDisposable. Every outcome
 * releases the mark: an accepted guest gets a CONNECTING status, a successful cancel or eject
 * removes the guest from GuestCallInStatusManager and unregisters it, and any failure only
 * releases and logs. dispose() clears the shared container of pending requests.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamCancelResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamEjectResponse

/**
 * Manages Guests from the Broadcaster.
 */
internal class BroadcasterGuestController(
    private val videoChatClientInfoDelegate: JanusRoomConnection,
    private val broadcasterGuestServiceManager: GuestServiceApi2,
    private val guestSessionStateResolver: GuestCallInStatusManager,
    private val hydraUserInProgressTracker: UserActionTracker,
    private val logger: TaggedLogger
) {

    /**
     * Holds every request started by the public methods so dispose() can drop them together;
     * clear() leaves the container usable, so calls made after dispose() are still tracked.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    private fun markUserInProgress(guestUserId: String) {
        hydraUserInProgressTracker.acquireUserAction(guestUserId)
    }

    private fun releaseUserInProgress(guestUserId: String) {
        hydraUserInProgressTracker.releaseUserAction(guestUserId)
    }

    /**
     * The status is set and the mark released before the caller's onSuccess runs, so the callback
     * sees the guest already connecting; the fetched value is not consulted.
     */
    private fun onAcceptGuestSuccess(guestUserId: String, isAudioOnly: Boolean, onSuccess: (() -> UnitValue)?, value: ConstantFunction) {
        setConnectingState(guestUserId, isAudioOnly)
        onSuccess?.invoke()
    }

    private fun setConnectingState(guestUserId: String, isAudioOnly: Boolean) {
        // Example: isAudioOnly = true reports CONNECTING_AUDIO to the status manager, false
        // reports CONNECTING_VIDEO.
        val sessionStatus: GuestStatus = if (isAudioOnly) GuestStatus.CONNECTING_AUDIO else GuestStatus.CONNECTING_VIDEO
        guestSessionStateResolver.onResult(guestUserId, sessionStatus)
        // The mark is released only after the new status is reported, so the user stays in
        // progress until the status change is visible.
        releaseUserInProgress(guestUserId)
    }

    /**
     * The throwable is not inspected; every accept error takes the same release-and-log path.
     */
    private fun onAcceptGuestError(guestUserId: String, error: Throwable) {
        handleAcceptFailure(guestUserId)
    }

    private fun handleAcceptFailure(guestUserId: String) {
        releaseUserInProgress(guestUserId)
        logError("There was an error while accepting Guest on Broadcaster.")
    }

    private fun onCancelStreamResponse(guestUserId: String, response: GuestServiceStreamCancelResponse) {
        // A response with success false is handled exactly like a thrown error: both end in
        // handleCancelFailure.
        if (response.success) {
            handleCancelSuccess(guestUserId)
        } else {
            handleCancelFailure(guestUserId)
        }
    }

    private fun onCancelStreamError(guestUserId: String, error: Throwable) {
        handleCancelFailure(guestUserId)
    }

    private fun handleCancelSuccess(guestUserId: String) {
        finalizeGuestRemoval(guestUserId)
    }

    private fun handleCancelFailure(guestUserId: String) {
        releaseUserInProgress(guestUserId)
        logError("There was an error while cancelling stream on Broadcaster.")
    }

    private fun onEjectGuestResponse(guestUserId: String, response: GuestServiceStreamEjectResponse) {
        // As with cancel, an unsuccessful eject response and an error both lead to
        // handleEjectFailure, which releases the mark and logs.
        if (response.getSuccess()) {
            handleEjectSuccess(guestUserId)
        } else {
            handleEjectFailure(guestUserId)
        }
    }

    private fun onEjectGuestError(guestUserId: String, error: Throwable) {
        handleEjectFailure(guestUserId)
    }

    private fun handleEjectSuccess(guestUserId: String) {
        finalizeGuestRemoval(guestUserId)
    }

    private fun handleEjectFailure(guestUserId: String) {
        releaseUserInProgress(guestUserId)
        logError("There was an error while ejecting Guest on Broadcaster.")
    }

    /**
     * Messages are prefixed with TAG, e.g. "BroadcasterGuestController: There was an error...".
     */
    private fun logError(message: String) {
        logger.log("$TAG: $message")
    }

    /**
     * Shared success step for cancel and eject: releases the mark, then drops the guest from the
     * status manager and unregisters it from the guest service.
     */
    private fun finalizeGuestRemoval(guestUserId: String) {
        releaseUserInProgress(guestUserId)
        guestSessionStateResolver.removeGuest(guestUserId)
        broadcasterGuestServiceManager.unregisterUser(guestUserId)
    }

    /**
     * Attempts to accept a Speaker request from a Guest on a Broadcast.
     *
     * @param userId - userId of the user who will be accepted
     * @param isAudioOnly - true if accepted User needs Audio permissions only
     * @param onSuccess - A function that will be invoked on success
     */
    fun acceptGuest(userId: String, isAudioOnly: Boolean, onSuccess: (() -> UnitValue)?) {
        // The mark is acquired before the request starts, and both callbacks below release it on
        // every outcome.
        markUserInProgress(userId)

        disposables.add(broadcasterGuestServiceManager.getGuestProfile(userId)
            .Y({ value ->
                onAcceptGuestSuccess(
                    userId,
                    isAudioOnly,
                    onSuccess,
                    value
                )
            }, { error ->
                onAcceptGuestError(
                    userId,
                    error
                )
            })
        )
    }

    /**
    * Attempts to cancel a stream for a user by their userId
    */
    fun cancelStream2(userId: String, chatAccess: CallerSession) {
        val chatToken = chatAccess.getChatToken()

        // Returns before marking the user, so a missing token leaves no in-progress mark that
        // would need releasing.
        if (chatToken == null) {
            logError("chatToken is null in cancelStream()")
            return
        }

        markUserInProgress(userId)

        disposables.add(broadcasterGuestServiceManager.cancelStream(userId, chatToken)
            .Y({ response ->
                onCancelStreamResponse(
                    userId,
                    response
                )
            }, { error ->
                onCancelStreamError(
                    userId,
                    error
                )
            })
        )
    }

    /**
     * Cleans up.
     */
    fun dispose() {
        // Clearing disposes the pending requests, so callbacks of requests still in flight no
        // longer run.
        disposables.clear()
    }

    /**
     * Attempt to eject a Speaker from a stream
     *
     * @param userId - the userId of the speaker who will be ejected
     */
    fun ejectGuest2(userId: String, chatAccess: CallerSession) {
        val chatToken: String? = chatAccess.getChatToken()
        val sessionId: Long? = videoChatClientInfoDelegate.getSessionId()
        val handleId: Long? = videoChatClientInfoDelegate.getPluginHandleId()
        val streamId = videoChatClientInfoDelegate.getRoomId()
        val userStreamId: Long? = videoChatClientInfoDelegate.getPublisherIdByUserId(userId)


        // Any one of these four values being null aborts with a single log line and, as in
        // cancelStream2, before the user is marked.
        if (chatToken == null || sessionId == null || handleId == null || userStreamId == null) {
            logError("null parameter in ejectGuest()")
            return
        }

        markUserInProgress(userId)

        disposables.add(broadcasterGuestServiceManager.ejectFromStream(
            userId,
            chatToken,
            sessionId,
            handleId,
            streamId,
            userStreamId
        ).Y({ response ->
            onEjectGuestResponse(
                userId,
                response
            )
        }, { error ->
            onEjectGuestError(
                userId, error
            )
        })
        )
    }

    companion object {
        /**
         * Resolves to "BroadcasterGuestController", the prefix used by logError.
         */
        private val TAG: String = BroadcasterGuestController::class.java.getSimpleName()
    }
}
