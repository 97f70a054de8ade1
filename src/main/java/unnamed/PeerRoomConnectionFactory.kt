/*
 * Contract for building a Janus video chat client for one room. An implementation receives the
 * room and user ids, the host, vidman host and token, the stream name, the Janus service, a
 * session listener, a guest session repository, a scriber, a logger and a context. It also gets
 * flags for ICE restart and audio rooms, and returns a JanusVideoChatClientFactoryResult.
 */
package unnamed

import android.content.Context
import tv.periscope.android.api.service.hydra.JanusService
import tv.periscope.android.api.service.hydra.model.TurnServerDelegate

interface PeerRoomConnectionFactory {
    /**
     * Only the three delegates are nullable, so implementations must handle any of them being
     * absent; every other argument is non-null.
     */
    fun create(peerConnectionFactoryDelegate: PeerConnectionFactoryDelegate?,
               delegate: JanusDelegate?,
               turnServerDelegate: TurnServerDelegate?,
               roomId: String,
               userId: String,
               host: String,
               vidmanHost: String,
               vidmanToken: String,
               streamName: String,
               service: JanusService,
               janusRoomSessionManagerDelegate: CallSessionListener,
               shouldIceRestart: Boolean,
               guestSessionRepository: GuestServiceSessionRepository,
               isAudioRoom: Boolean,
               roomScriber: RoomScriber,
               broadcastLogger: Logger3,
               context: Context): JanusVideoChatClientFactoryResult
}
