/*
 * Contract for a guest-session service around a broadcast: session bookkeeping, invitations and
 * calls, stream control and reactions. Requests return RxJava Singles, call status comes as an
 * Observable stream, and bookkeeping methods return nothing. The companion holds one shared no-op
 * implementation. Its requests never emit, its status stream completes at once, and its getters
 * return empty values.
 */
package unnamed

import io.reactivex.Single
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceBaseResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceCallStatusResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceJoinResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamCancelResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamEjectResponse

interface GuestServiceApi2 {

    /**
     * The set's elements are nullable, so callers must handle null ids.
     */
    fun getActiveUserIds(): Set<String?>

    fun getGuestState(): LastSessionTracker

    fun updateBroadcastId(broadcastId: String?)

    /**
     * Unlike joinAsGuest, this requires a non-null chat token.
     */
    fun notifyGuestJoined(broadcastId: String, chatToken: String)

    fun registerSession(userId: String, sessionUUID: String)

    fun unregisterUser(userId: String)

    fun setLogger(logger: TaggedLogger)

    /**
     * This is the only method whose chat token is nullable.
     */
    fun joinAsGuest(shouldAutoJoin: Boolean, broadcastId: String, shouldJoinAsAdmin: Boolean, chatToken: String?): Single<GuestServiceJoinResponse>

    fun inviteGuest(broadcastId: String, userId: String, chatToken: String): Single<GuestServiceBaseResponse>

    fun cancelInvite(broadcastId: String, chatToken: String): Single<GuestServiceBaseResponse>

    fun rejectGuest(broadcastId: String, userId: String, chatToken: String): Single<GuestServiceBaseResponse>

    fun requestCall(broadcastId: String, chatToken: String): Single<GuestServiceBaseResponse>

    /**
     * This is the only call that returns an io.reactivex.Observable stream rather than Single.
     */
    fun observeCallStatus(broadcastId: String): io.reactivex.Observable<GuestServiceCallStatusResponse>

    /**
     * Returns nothing, so the caller gets no result or error from leaving.
     */
    fun leaveGuestSession(broadcastId: String, chatToken: String)

    fun hangUp(broadcastId: String): Single<GuestServiceBaseResponse>

    /**
     * Keyed by user rather than by broadcast, like ejectFromStream.
     */
    fun cancelStream(userId: String, chatToken: String): Single<GuestServiceStreamCancelResponse>

    fun ejectFromStream(userId: String, chatToken: String, janusSessionId: Long, janusPluginHandleId: Long, janusRoomId: String, listenerFeedId: Long): Single<GuestServiceStreamEjectResponse>

    fun getGuestProfile(userId: String): Single<ConstantFunction>

    fun pauseStream(broadcastId: String, chatToken: String)

    fun sendReaction(broadcastId: String, userId: String, chatToken: String, emoji: String): Single<GuestServiceBaseResponse>

    fun acceptGuest(broadcastId: String, userId: String, chatToken: String): Single<GuestServiceBaseResponse>

    fun removeGuest(broadcastId: String, userId: String, chatToken: String): Single<GuestServiceBaseResponse>

    fun reset()

    fun release()

    companion object {
        // Always returns the same shared instance, so callers can test for it by identity.
        fun getNoOp(): GuestServiceApi2 {
            return NO_OP
        }

        // Keeps no state, so one instance can serve every caller, and its methods can be called in
        // any order.
        private val NO_OP = object : GuestServiceApi2 {

            override fun getActiveUserIds(): Set<String?> {
                // Reports no active users, whatever was registered before.
                return SetsKt2.emptySet<String?>()
            }

            override fun getGuestState(): LastSessionTracker {
                // Builds a new tracker from null on each call, so callers never share one.
                return LastSessionTracker(null)
            }

            // Void methods have empty bodies and record nothing, so later getters still report
            // empty state.
            override fun updateBroadcastId(broadcastId: String?) = Unit

            override fun notifyGuestJoined(broadcastId: String, chatToken: String) = Unit

            override fun registerSession(userId: String, sessionUUID: String) = Unit

            override fun unregisterUser(userId: String) = Unit

            override fun setLogger(logger: TaggedLogger) = Unit

            // Every Single-returning method here uses Single.never(), which neither succeeds nor
            // fails, so subscribers wait until they dispose or apply their own timeout.
            override fun joinAsGuest(
                shouldAutoJoin: Boolean,
                broadcastId: String,
                shouldJoinAsAdmin: Boolean,
                chatToken: String?
            ): Single<GuestServiceJoinResponse> = Single.never()

            override fun inviteGuest(broadcastId: String, userId: String, chatToken: String): Single<GuestServiceBaseResponse> = Single.never()

            override fun cancelInvite(broadcastId: String, chatToken: String): Single<GuestServiceBaseResponse> = Single.never()

            override fun rejectGuest(broadcastId: String, userId: String, chatToken: String): Single<GuestServiceBaseResponse> = Single.never()

            override fun requestCall(broadcastId: String, chatToken: String): Single<GuestServiceBaseResponse> = Single.never()

            // Unlike the requests, this stream completes at once with no items, so observers see
            // completion rather than a wait.
            override fun observeCallStatus(broadcastId: String): io.reactivex.Observable<GuestServiceCallStatusResponse> = io.reactivex.Observable.empty()

            override fun leaveGuestSession(broadcastId: String, chatToken: String) = Unit

            override fun hangUp(broadcastId: String): Single<GuestServiceBaseResponse> = Single.never()

            override fun cancelStream(userId: String, chatToken: String): Single<GuestServiceStreamCancelResponse> = Single.never()

            override fun ejectFromStream(
                userId: String,
                chatToken: String,
                janusSessionId: Long,
                janusPluginHandleId: Long,
                janusRoomId: String,
                listenerFeedId: Long
            ): Single<GuestServiceStreamEjectResponse> = Single.never()

            override fun getGuestProfile(userId: String): Single<ConstantFunction> = Single.never()

            override fun pauseStream(broadcastId: String, chatToken: String) = Unit

            override fun sendReaction(
                broadcastId: String,
                userId: String,
                chatToken: String,
                emoji: String
            ): Single<GuestServiceBaseResponse> = Single.never()

            override fun acceptGuest(broadcastId: String, userId: String, chatToken: String): Single<GuestServiceBaseResponse> = Single.never()

            // reset and release have nothing to clear or free.
            override fun reset() = Unit

            override fun release() = Unit

            override fun removeGuest(broadcastId: String, userId: String, chatToken: String): Single<GuestServiceBaseResponse> {
                return Single.never()
            }
        }
    }

}
