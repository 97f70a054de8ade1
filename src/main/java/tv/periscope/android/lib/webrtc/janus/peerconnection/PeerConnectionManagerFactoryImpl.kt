/*
 * Default factory that builds a PeerConnectionManager by forwarding each argument by name to its
 * constructor, and keeps no state between calls.
 */
package tv.periscope.android.lib.webrtc.janus.peerconnection

import tv.periscope.android.lib.webrtc.WebRTCLogger
import tv.periscope.android.lib.webrtc.janus.JanusTransactionIdCache
import tv.periscope.android.lib.webrtc.janus.plugin.JanusPluginInteractor

import unnamed.CallSessionListener
import unnamed.LastSessionTracker
import unnamed.PeerConnectionFactoryDelegate

/**
 * With no fields, one instance can be shared by all callers.
 */
class PeerConnectionManagerFactoryImpl : PeerConnectionManagerFactory {
    /**
     * Named arguments keep each value matched to its parameter even though sessionId, streamName
     * and vidmanToken share the String type. Without them, a reordered constructor would still
     * compile while swapping those values.
     */
    override fun create(
        peerConnectionFactoryDelegate: PeerConnectionFactoryDelegate,
        janusRoomSessionManagerDelegate: CallSessionListener,
        sessionId: String,
        janusPluginInteractor: JanusPluginInteractor,
        janusTransactionIdCache: JanusTransactionIdCache,
        streamName: String,
        vidmanToken: String,
        logger: WebRTCLogger,
        guestSessionRepository: LastSessionTracker
    ) = PeerConnectionManager(
        peerConnectionFactoryDelegate = peerConnectionFactoryDelegate,
        janusRoomSessionManagerDelegate = janusRoomSessionManagerDelegate,
        sessionId = sessionId,
        janusPluginInteractor = janusPluginInteractor,
        janusTransactionIdCache = janusTransactionIdCache,
        streamName = streamName,
        vidmanToken = vidmanToken,
        logger = logger,
        guestSessionRepository = guestSessionRepository
    )
}
