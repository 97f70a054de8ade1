/*
 * Abstracts construction of a PeerConnectionManager, so callers can supply the session id, plugin
 * interactor, transaction cache, stream name, token, logger and delegates without naming the
 * concrete class.
 */
package tv.periscope.android.lib.webrtc.janus.peerconnection

import tv.periscope.android.lib.webrtc.WebRTCLogger
import tv.periscope.android.lib.webrtc.janus.JanusTransactionIdCache
import tv.periscope.android.lib.webrtc.janus.plugin.JanusPluginInteractor

import unnamed.CallSessionListener
import unnamed.LastSessionTracker
import unnamed.PeerConnectionFactoryDelegate

interface PeerConnectionManagerFactory {
    /**
     * PeerConnectionManagerFactoryImpl builds a new manager on every call and passes each argument
     * through unchanged.
     */
    fun create(
            peerConnectionFactoryDelegate: PeerConnectionFactoryDelegate,
            janusRoomSessionManagerDelegate: CallSessionListener,
            sessionId: String,
            janusPluginInteractor: JanusPluginInteractor,
            janusTransactionIdCache: JanusTransactionIdCache,
            streamName: String,
            vidmanToken: String,
            logger: WebRTCLogger,
            guestSessionRepository: LastSessionTracker
    ): PeerConnectionManager
}
