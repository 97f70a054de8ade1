package unnamed

import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceBaseResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceCallStatusResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceJoinResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamCancelResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamEjectResponse

/**
 * Guest session calls for a broadcast. getNoOp provides an implementation that ignores every call.
 */
interface GuestServiceApi2 {

    /**
     * Elements may be null according to the declared type.
     */
    fun getActiveUserIds(): Set<String?>

    fun getGuestState(): LastSessionTracker

    /**
     * Accepts null, unlike the other broadcast id parameters.
     */
    fun updateBroadcastId(broadcastId: String?)

    fun notifyGuestJoined(broadcastId: String, chatToken: String)

    fun registerSession(userId: String, sessionUUID: String)

    fun unregisterUser(userId: String)

    fun setLogger(logger: TaggedLogger)

    /**
     * Of the request methods, only joining takes a nullable chatToken.
     */
    fun joinAsGuest(shouldAutoJoin: Boolean, broadcastId: String, shouldJoinAsAdmin: Boolean, chatToken: String?): u100<GuestServiceJoinResponse>

    fun inviteGuest(broadcastId: String, userId: String, chatToken: String): u100<GuestServiceBaseResponse>

    fun cancelInvite(broadcastId: String, chatToken: String): u100<GuestServiceBaseResponse>

    fun rejectGuest(broadcastId: String, userId: String, chatToken: String): u100<GuestServiceBaseResponse>

    fun requestCall(broadcastId: String, chatToken: String): u100<GuestServiceBaseResponse>

    /**
     * This is the only call that returns an io.reactivex.Observable stream rather than u100.
     */
    fun observeCallStatus(broadcastId: String): io.reactivex.Observable<GuestServiceCallStatusResponse>

    /**
     * leaveGuestSession, pauseStream and the other Unit methods give callers no result to observe.
     */
    fun leaveGuestSession(broadcastId: String, chatToken: String)

    fun hangUp(broadcastId: String): u100<GuestServiceBaseResponse>

    fun cancelStream(userId: String, chatToken: String): u100<GuestServiceStreamCancelResponse>

    /**
     * Ejecting needs the session, plugin handle, room and feed ids in addition to the user.
     */
    fun ejectFromStream(userId: String, chatToken: String, janusSessionId: Long, janusPluginHandleId: Long, janusRoomId: String, listenerFeedId: Long): u100<GuestServiceStreamEjectResponse>

    fun getGuestProfile(userId: String): u100<ConstantFunction>

    fun pauseStream(broadcastId: String, chatToken: String)

    fun sendReaction(broadcastId: String, userId: String, chatToken: String, emoji: String): u100<GuestServiceBaseResponse>

    fun acceptGuest(broadcastId: String, userId: String, chatToken: String): u100<GuestServiceBaseResponse>

    fun removeGuest(broadcastId: String, userId: String, chatToken: String): u100<GuestServiceBaseResponse>

    fun reset()

    fun release()

    companion object {
        // Returns the same shared instance on every call. It holds no state, so all callers see
        // identical behavior.
        fun getNoOp(): GuestServiceApi2 {
            return NO_OP
        }

        private val NO_OP = object : GuestServiceApi2 {

            override fun getActiveUserIds(): Set<String?> {
                // No user ever appears active.
                return SetsKt2.emptySet<String?>()
            }

            override fun getGuestState(): LastSessionTracker {
                // The state is built from null.
                return LastSessionTracker(null)
            }

            // Every Unit method ignores its arguments and does nothing.
            override fun updateBroadcastId(broadcastId: String?) = Unit

            override fun notifyGuestJoined(broadcastId: String, chatToken: String) = Unit

            override fun registerSession(userId: String, sessionUUID: String) = Unit

            override fun unregisterUser(userId: String) = Unit

            override fun setLogger(logger: TaggedLogger) = Unit

            override fun joinAsGuest(
                shouldAutoJoin: Boolean,
                broadcastId: String,
                shouldJoinAsAdmin: Boolean,
                chatToken: String?
            ): u100<GuestServiceJoinResponse> = u100.N()

            override fun inviteGuest(broadcastId: String, userId: String, chatToken: String): u100<GuestServiceBaseResponse> = u100.N()

            override fun cancelInvite(broadcastId: String, chatToken: String): u100<GuestServiceBaseResponse> = u100.N()

            override fun rejectGuest(broadcastId: String, userId: String, chatToken: String): u100<GuestServiceBaseResponse> = u100.N()

            override fun requestCall(broadcastId: String, chatToken: String): u100<GuestServiceBaseResponse> = u100.N()

            // Returns the type's empty() stream, so no status is ever delivered.
            override fun observeCallStatus(broadcastId: String): io.reactivex.Observable<GuestServiceCallStatusResponse> = io.reactivex.Observable.empty()

            override fun leaveGuestSession(broadcastId: String, chatToken: String) = Unit

            override fun hangUp(broadcastId: String): u100<GuestServiceBaseResponse> = u100.N()

            override fun cancelStream(userId: String, chatToken: String): u100<GuestServiceStreamCancelResponse> = u100.N()

            override fun ejectFromStream(
                userId: String,
                chatToken: String,
                janusSessionId: Long,
                janusPluginHandleId: Long,
                janusRoomId: String,
                listenerFeedId: Long
            ): u100<GuestServiceStreamEjectResponse> = u100.N()

            override fun getGuestProfile(userId: String): u100<ConstantFunction> = u100.N()

            override fun pauseStream(broadcastId: String, chatToken: String) = Unit

            override fun sendReaction(
                broadcastId: String,
                userId: String,
                chatToken: String,
                emoji: String
            ): u100<GuestServiceBaseResponse> = u100.N()

            override fun acceptGuest(broadcastId: String, userId: String, chatToken: String): u100<GuestServiceBaseResponse> = u100.N()

            // Holds nothing, so reset and release have no work to do.
            override fun reset() = Unit

            override fun release() = Unit

            override fun removeGuest(broadcastId: String, userId: String, chatToken: String): u100<GuestServiceBaseResponse> {
                return u100.N()
            }
        }
    }

}
