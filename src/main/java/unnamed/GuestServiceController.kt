/*
 * Declares the operations of a guest session in a live audio room: joining, leaving and checking
 * status, cohosts, muting, chat tokens and creating or updating spaces. Calls with asynchronous
 * results return RxJava Single or Completable values. The other calls return nothing, so callers
 * get no result from them.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceBaseResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceJoinResponse
import tv.periscope.android.hydra.exceptions.HydraException

interface GuestServiceController {
    fun clear()
    fun leave()
    fun startGuestSession()
    fun endGuestSession()
    fun setRoomId(roomId: String)
    fun setCohosts(cohosts: List<String>)
    fun joinAsGuest(shouldAutoJoin: Boolean, roomId: String, joinAsAdmin: Boolean, token: String): Single<GuestServiceJoinResponse>
    fun cancelJoin()
    /**
     * The Single's value type is nullable, so subscribers must handle a null status response.
     */
    fun checkGuestStatus(roomId: String): Single<GuestServiceBaseResponse?>
    fun fetchBroadcast(broadcastId: String): Single<BroadcastInfo>
    fun updateBroadcast(broadcastId: String, statusString: String)
    @Throws(HydraException::class)
    fun getChatToken(chatAccess: CallerSession): Completable
    fun setParticipantMuted(userId: String, mute: Boolean)
    /**
     * Unlike createSpace's topicIds, this set's element type allows null entries.
     */
    fun setTopicIds(topicIds: Set<String?>)
    fun sendGuestRequest(janusRoomConnection: JanusRoomConnection, broadcastId: String?, callerSession: CallerSession)
    fun onDisconnect()
    /**
     * The two availability flags are separate inputs, so replay and clipping can be set
     * independently.
     */
    fun createSpace(
        description: String,
        privacyControls: Int,
        topicIds: Set<String>,
        isSpaceAvailableForReplay: Boolean,
        isSpaceAvailableForClipping: Boolean
    ): Single<AudioSpace>
    fun updateMetadata(broadcastId: String, description: String?, locale: String?)
    fun updateSpace(space: AudioSpace?, isSpaceAvailableForClipping: Boolean, broadcastId: String?)
    fun scheduleSpaceReplay(broadcastId: String?, description: String?): Single<AudioSpace>
}
