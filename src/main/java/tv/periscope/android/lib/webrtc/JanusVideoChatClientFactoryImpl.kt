/*
 * Assembles one JanusClient and all the collaborators it needs for a single room connection.
 * Several objects are built once and handed to more than one consumer, so those consumers share
 * their state. The handle cache goes to the session manager, the plugin executor, both executors
 * and the client. The session manager, logger, parser and processor are each passed to the client
 * and to at least one executor. The finished client is returned as all three parts of the result.
 */
package tv.periscope.android.lib.webrtc

import android.content.Context

import tv.periscope.android.api.service.hydra.JanusService
import tv.periscope.android.api.service.hydra.model.TurnServerDelegate
import tv.periscope.android.lib.webrtc.janus.JanusClient
import tv.periscope.android.lib.webrtc.janus.JanusClientParams
import tv.periscope.android.lib.webrtc.janus.JanusTransactionIdCache
import tv.periscope.android.lib.webrtc.janus.longpoll.JanusLongPollExecutor
import tv.periscope.android.lib.webrtc.janus.longpoll.JanusLongPollParser
import tv.periscope.android.lib.webrtc.janus.longpoll.JanusLongPollProcessor
import tv.periscope.android.lib.webrtc.janus.peerconnection.PeerConnectionManagerFactoryImpl
import tv.periscope.android.lib.webrtc.janus.plugin.JanusPluginExecutor
import tv.periscope.android.lib.webrtc.janus.plugin.JanusPluginHandleInfoCache
import tv.periscope.android.lib.webrtc.janus.plugin.JanusPluginInteractor
import tv.periscope.android.lib.webrtc.janus.session.JanusSessionExecutor
import tv.periscope.android.lib.webrtc.janus.session.JanusSessionInteractor
import tv.periscope.android.lib.webrtc.janus.session.JanusSessionManager

import unnamed.CallSessionListener
import unnamed.GuestServiceSessionRepository
import unnamed.JanusDelegate
import unnamed.JanusVideoChatClientFactoryResult
import unnamed.Logger3
import unnamed.PeerConnectionFactoryDelegate
import unnamed.PeerRoomConnectionFactory
import unnamed.RoomScriber

class JanusVideoChatClientFactoryImpl : PeerRoomConnectionFactory {

    override fun create(
        peerConnectionFactoryDelegate: PeerConnectionFactoryDelegate,
        delegate: JanusDelegate,
        turnServerDelegate: TurnServerDelegate,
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
        roomScriber: RoomScriber?,
        broadcastLogger: Logger3?,
        context: Context,
    ): JanusVideoChatClientFactoryResult {
        // The same params instance goes to the long-poll parser and to the client, so both read
        // one configuration.
        val clientParams = JanusClientParams()
        // One logger, tagged with JanusClient.TAG, is shared by the interactor, parser, processor,
        // session manager, both executors and the client.
        val logger = WebRTCLoggerFactory.create(JanusClient.TAG, broadcastLogger)
        val networkConnectionManager = NetworkConnectionManager(context, broadcastLogger)
        // This single handle cache is passed to the session manager, plugin executor, long-poll
        // executor, session executor and client, so a handle one of them records is visible to the
        // others.
        val handleInfoCache = JanusPluginHandleInfoCache()
        // The transaction cache is shared by the long-poll executor and the client.
        val transactionRepository = JanusTransactionIdCache()
        val pluginInteractor = JanusPluginInteractor(service, userId, logger, roomId)
        val pollParser = JanusLongPollParser(logger, clientParams)
        val eventProcessor = JanusLongPollProcessor(logger, roomScriber)

        // The session manager is built before both executors and the client because each of them
        // takes it as a constructor argument.
        val sessionManager =
            JanusSessionManager(
                JanusSessionInteractor(service),
                roomScriber,
                logger,
                handleInfoCache
            )

        val pluginExecutor =
            JanusPluginExecutor(userId, handleInfoCache, roomScriber)

        // The long-poll executor gets the delegate and the session listener, along with the shared
        // session manager, handle cache and transaction cache.
        val longPollExecutor =
            JanusLongPollExecutor(
                userId,
                sessionManager,
                handleInfoCache,
                transactionRepository,
                delegate,
                janusRoomSessionManagerDelegate,
                logger,
                roomScriber
            )

        // The session executor combines the parser and processor with the audio-room flag and the
        // shared session manager and handle cache.
        val sendToJanusExecutor =
            JanusSessionExecutor(
                userId,
                sessionManager,
                handleInfoCache,
                pollParser,
                eventProcessor,
                delegate,
                logger,
                isAudioRoom,
            )

        // The client receives every collaborator built above plus the raw connection arguments;
        // only PeerConnectionManagerFactoryImpl is created inline here.
        val adapter =
            JanusClient(
                peerConnectionFactoryDelegate,
                delegate,
                PeerConnectionManagerFactoryImpl(),
                turnServerDelegate,
                roomId,
                userId,
                host,
                vidmanHost,
                vidmanToken,
                streamName,
                janusRoomSessionManagerDelegate,
                shouldIceRestart,
                guestSessionRepository,
                roomScriber,
                broadcastLogger,
                context,
                clientParams,
                logger,
                networkConnectionManager,
                handleInfoCache,
                transactionRepository,
                pluginInteractor,
                pluginExecutor,
                sessionManager,
                sendToJanusExecutor,
                pollParser,
                eventProcessor,
                longPollExecutor,
            )

        // The same client instance fills all three slots of the result.
        return JanusVideoChatClientFactoryResult(adapter, adapter, adapter)
    }
}
