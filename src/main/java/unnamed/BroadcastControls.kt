/*
 * Declares the operations a broadcast session exposes: joining and ending it, binding peer
 * connections, and managing participants, speakers, guests, requests and mute state, plus
 * read-only session state and a participant stream. Several methods have empty default bodies, so
 * implementers override only what they need. The companion object holds a shared no-op
 * implementation for callers that have no live session. Every member of that fallback does
 * nothing, or returns null, false, an empty list or freshly built state objects.
 */
package unnamed

import org.webrtc.PeerConnection

interface BroadcastControls {

    val viewerState: SessionController
    fun joinBroadcast(broadcastId: String)
    /**
     * endSession and resetState default to doing nothing, so implementations without teardown
     * logic may leave them out.
     */
    fun endSession() {}
    fun resetState() {}
    fun bindPeerConnection(userId: String, peerConnection: PeerConnection)

    fun cancelRequest(userId: String) {}

    val guestSession: BroadcastMetadataCollector

    fun setPipDurations(pipDurationSecs: Map<String, Int>)
    fun removeParticipant(userId: String)
    fun resetRequests()

    fun setBroadcasterId(broadcasterId: String)
    fun clearSession()
    val broadcastId: String
    val participantsStream: io.reactivex.Observable<List<PeriodicMetrics>>
    val participantIds: List<String>
    val topicState: PlaybackMetricsDelegate
    val startTime: Long?

    fun kickUser(userId: String)
    fun removeGuest(userId: String)
    fun addSpeaker(userId: String)
    fun muteAll()
    fun setMuted(mute: Boolean) {}

    fun acceptRequest(userId: String)

    val inviteState: SpaceControls
    fun updateGuestStatus(userId: String, isAllowedAsGuest: Boolean) {}
    fun updateUserMute(userId: String, isMuted: Boolean)
    fun isUserInvited(userId: String): Boolean


    companion object {
        /**
         * Every property getter here builds a new object on each read, so state written through
         * one returned object is gone on the next read.
         */
        private val DEFAULT_INSTANCE = object : BroadcastControls {
            override fun setBroadcasterId(broadcasterId: String) {}
            override val guestSession: BroadcastMetadataCollector
                get() = BroadcastMetadataCollector()

            override fun removeGuest(userId: String) {}
            override val startTime: Long?
                get() = null

            override fun setPipDurations(pipDurationSecs: Map<String, Int>) {}

            override fun kickUser(userId: String) {}

            override val topicState: PlaybackMetricsDelegate
                get() = PlaybackMetricsDelegate()

            override val broadcastId: String
                get() = ""

            override fun joinBroadcast(broadcastId: String) {}

            override fun clearSession() {}

            override fun isUserInvited(userId: String): Boolean = false
            override val inviteState: SpaceControls
                get() = SpaceControlsDefault()

            override fun bindPeerConnection(userId: String, peerConnection: PeerConnection) {}
            override fun addSpeaker(userId: String) {}
            override fun muteAll() {}
            override fun acceptRequest(userId: String) {}
            override fun resetRequests() {}
            override fun updateUserMute(userId: String, isMuted: Boolean) {}
            override val viewerState: SessionController
                get() = MetricsTracker()

            override val participantIds: List<String>
                get() = emptyList()

            override fun removeParticipant(userId: String) {}

            // Observable.never emits no item, completion or error, so a subscriber stays attached
            // until it disposes the subscription itself.
            override val participantsStream: io.reactivex.Observable<List<PeriodicMetrics>>
                get() = io.reactivex.Observable.never()

        }

        /**
         * Returns the same shared no-op object on every call.
         */
        fun getDefaultInstance() = DEFAULT_INSTANCE
    }


}
