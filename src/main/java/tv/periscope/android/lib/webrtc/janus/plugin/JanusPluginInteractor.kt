/*
 * Sends requests to a Janus video-room plugin through JanusService and returns each call as a
 * reactive stream. Every public method builds a message, attaches a header map from a new
 * IdempotenceHeaderMapImpl.create() call, and wraps the service call with logging,
 * subscribeOn(subscribeScheduler) and observeOn(observeScheduler). The message is built as soon as
 * the method is called, but the request only goes out when the returned stream is subscribed. Most
 * bodies carry the periscopeUserId given at construction. The constructor roomId is read only by
 * the answer branch of sdp and by subscriberIceRestart; every other room-aware method takes its
 * room id as an argument. The class does not enforce any call order: callers pass the session and
 * plugin handle ids to each call.
 */
package tv.periscope.android.lib.webrtc.janus.plugin

import unnamed.Scheduler
import unnamed.AndroidSchedulers
import unnamed.Schedulers
import org.webrtc.SessionDescription
import tv.periscope.android.api.service.hydra.JanusService
import tv.periscope.android.api.service.hydra.model.janus.message.JanusCreateRoomBody
import tv.periscope.android.api.service.hydra.model.janus.message.JanusCreateRoomMessage
import tv.periscope.android.api.service.hydra.model.janus.message.JanusDetachMessage
import tv.periscope.android.api.service.hydra.model.janus.message.JanusJoinBody
import tv.periscope.android.api.service.hydra.model.janus.message.JanusJoinMessage
import tv.periscope.android.api.service.hydra.model.janus.message.JanusJsepBody
import tv.periscope.android.api.service.hydra.model.janus.message.JanusKickBody
import tv.periscope.android.api.service.hydra.model.janus.message.JanusKickMessage
import tv.periscope.android.api.service.hydra.model.janus.message.JanusLeaveBody
import tv.periscope.android.api.service.hydra.model.janus.message.JanusLeaveMessage
import tv.periscope.android.api.service.hydra.model.janus.message.JanusRTPForwardBody
import tv.periscope.android.api.service.hydra.model.janus.message.JanusRTPForwardMessage
import tv.periscope.android.api.service.hydra.model.janus.message.JanusRoomDestroyBody
import tv.periscope.android.api.service.hydra.model.janus.message.JanusRoomDestroyMessage
import tv.periscope.android.api.service.hydra.model.janus.message.JanusSdpBody
import tv.periscope.android.api.service.hydra.model.janus.message.JanusSdpMessage
import tv.periscope.android.api.service.hydra.model.janus.message.JanusTrickleCandidate
import tv.periscope.android.api.service.hydra.model.janus.message.JanusTrickleMessage
import tv.periscope.android.api.service.hydra.model.janus.message.JanusUnpublishMessage
import tv.periscope.android.api.service.hydra.model.janus.message.JanusUnpublishedBody
import tv.periscope.android.lib.webrtc.WebRTCLogger
import tv.periscope.chatman.api.IdempotenceHeaderMapImpl
import unnamed.FeatureSwitches
import unnamed.PeerRole
import unnamed.randomString

/**
 * Holds no mutable state, so one instance can issue any number of requests. Two room ids exist
 * side by side: the roomId property here and the roomId parameters on createRoom, destroyRoom,
 * kick, publisherJoin, startForwarding and subscriberJoin, which shadow it inside those methods.
 */
class JanusPluginInteractor constructor(
    private val service: JanusService,
    private val periscopeUserId: String,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler,
    private val logger: WebRTCLogger,
    private val roomId: String
) {

    /**
     * Convenience constructor that runs the network call on Schedulers.io() and delivers results
     * on the Android main thread. The primary constructor lets a caller supply other schedulers,
     * for example immediate ones when testing.
     */
    constructor(
        service: JanusService,
        periscopeUserId: String,
        logger: WebRTCLogger,
        roomId: String
    ) : this(
        service,
        periscopeUserId,
        Schedulers.io(),
        AndroidSchedulers.mainThread(),
        logger,
        roomId
    )

    /**
     * Each logging helper prefixes the message with TAG so lines from this class can be told apart
     * in the shared WebRTCLogger output.
     */
    private fun log(message: String) {
        logger.log("$TAG: $message")
    }

    private fun logError(message: String) {
        logger.logError("$TAG: $message")
    }

    private fun logVerbose(message: String) {
        logger.logVerbose("$TAG: $message")
    }

    /**
     * appComponent defaults to null and is copied into the body unchanged. The room settings below
     * are fixed literals, so every room created here gets the same bitrate, firFreq and codecs.
     * The header map is created anew on each call, so separate calls do not share idempotence
     * headers.
     */
    fun createRoom(
        sessionId: String,
        pluginHandleId: String,
        roomId: String,
        appComponent: String? = null) = service.sendJanusRoomCreateRoomRequest(
        sessionId,
        pluginHandleId,
        JanusCreateRoomMessage().apply {
            body = JanusCreateRoomBody().apply {
                this.roomId = roomId
                this.bitrate = 563200
                this.firFreq = 0
                this.audioCodec = "opus"
                this.videoCodec = "h264"
                this.periscopeUserId = this@JanusPluginInteractor.periscopeUserId
                this.appComponent = appComponent
            }
        },
        IdempotenceHeaderMapImpl.create().headerMap
    )
        .doOnSubscribe { log("Created room successfully") }
        .doOnError { logError("Failed to create room: ${it.message}") }
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)

    /**
     * The parameter order (sessionId, roomId, pluginHandleId) differs from the order passed to the
     * service (sessionId, pluginHandleId, message). Callers using positional arguments must follow
     * this signature. The success log is written on subscription, before any reply arrives, as in
     * the other methods.
     */
    fun destroyRoom(sessionId: String, roomId: String, pluginHandleId: String) = service.sendJanusRoomDestroyRoomRequest(
        sessionId,
        pluginHandleId,
        JanusRoomDestroyMessage().apply {
            body = JanusRoomDestroyBody(
                room = roomId,
                periscopeUserId = this@JanusPluginInteractor.periscopeUserId
            )
        },
        IdempotenceHeaderMapImpl.create().headerMap
    )
        .doOnSubscribe { log("Successfully destroyed room") }
        .doOnError { logError("Failed to destroy room: ${it.message}") }
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)

    /**
     * Unlike most methods here, detach makes its own 12-character transaction id and does not take
     * one from the caller. The message has no body, so no periscopeUserId is sent.
     */
    fun detach(sessionId: String, pluginHandleId: String) = service.sendJanusRoomDetachRequest(
        sessionId,
        pluginHandleId,
        JanusDetachMessage().apply {
            transactionId = randomString(12)
        },
        IdempotenceHeaderMapImpl.create().headerMap
    )
        .doOnSubscribe { log("Successfully detached") }
        .doOnError { logError("Failed to detach: ${it.message}") }
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)

    /**
     * The Janus user id is a numeric Long, separate from the string periscopeUserId of the sender,
     * which goes into the same body. The transaction id is supplied by the caller, so the caller
     * can match the reply to this request.
     */
    fun kick(sessionId: String, pluginHandleId: String, roomId: String, janusUserId: Long, transactionId: String) =
        service.sendJanusRoomKickGuestRequest(
            sessionId,
            pluginHandleId,
            JanusKickMessage().apply {
                body = JanusKickBody().apply {
                    this.janusUserId = janusUserId
                    this.room = roomId
                    this.periscopeUserId = this@JanusPluginInteractor.periscopeUserId
                }
                this.transactionId = transactionId
            },
            IdempotenceHeaderMapImpl.create().headerMap
        )
            .doOnSubscribe { log("Successfully kicked $janusUserId") }
            .doOnError { logError("Failed to kick $janusUserId: ${it.message}") }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)

    /**
     * The body names no room. The "leave" request applies to whatever the plugin handle joined,
     * and the caller's transactionId ties the reply back to this call.
     */
    fun leave(sessionId: String, pluginHandleId: String, transactionId: String) = service.sendJanusRoomLeaveRequest(
        sessionId,
        pluginHandleId,
        JanusLeaveMessage().apply {
            body = JanusLeaveBody().apply {
                this.request = "leave"
                this.periscopeUserId = this@JanusPluginInteractor.periscopeUserId
            }
            this.transactionId = transactionId
        },
        IdempotenceHeaderMapImpl.create().headerMap
    )
        .doOnSubscribe { log("Successfully left") }
        .doOnError { logError("Failed to leave: ${it.message}") }
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)

    /**
     * ptype comes from PeerRole.PUBLISHER.toString(), so the string sent depends on how that enum
     * renders. displayName goes into the body's display field.
     */
    fun publisherJoin(sessionId: String, pluginHandleId: String, roomId: String, displayName: String, transactionId: String) =
        service.sendJanusRoomJoinRequest(
            sessionId,
            pluginHandleId,
            JanusJoinMessage().apply {
                body = JanusJoinBody().apply {
                    this.roomId = roomId
                    this.ptype = PeerRole.PUBLISHER.toString()
                    this.display = displayName
                    this.periscopeUserId = this@JanusPluginInteractor.periscopeUserId
                }
                this.transactionId = transactionId
            },
            IdempotenceHeaderMapImpl.create().headerMap
        )
            .doOnSubscribe { log("Joined as Publisher successfully") }
            .doOnError { logError("Failed to join as Publisher: ${it.message}") }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)

    /**
     * Sends a local session description. An OFFER is sent as a publisher "configure". Any other
     * type is sent as a subscriber "start" for the constructor roomId. streamName, vidmanToken and
     * sessionUuid are only sent on the offer path; on other types they are ignored.
     */
    fun sdp(
        sessionId: String,
        pluginHandleId: String,
        sdp: SessionDescription,
        transactionId: String,
        streamName: String,
        vidmanToken: String,
        sessionUuid: String?
    ) = service.sendJanusRoomSdpRequest(
        sessionId,
        pluginHandleId,
        JanusSdpMessage().apply {
            this.body = JanusSdpBody()
                .apply {
                    // Example: an OFFER gives request "configure" with audio and video true and a
                    // null sessionUuid passed straight through. An ANSWER gives request "start"
                    // with this.roomId and none of the stream fields. PRANSWER and ROLLBACK also
                    // take the else branch.
                    if (sdp.type == SessionDescription.Type.OFFER) {
                        this.request = "configure"
                        this.audio = true
                        this.video = true
                        this.streamName = streamName
                        this.vidmanToken = vidmanToken
                        this.sessionUuid = sessionUuid
                    } else {
                        this.request = "start"
                        this.roomId = this@JanusPluginInteractor.roomId
                    }

                    this.periscopeUserId = this@JanusPluginInteractor.periscopeUserId
                }
            this.jsepBody = JanusJsepBody().apply {
                // The jsep type follows the same split as the body: OFFER maps to "offer" and
                // every other SessionDescription.Type maps to "answer". The raw SDP text is copied
                // unchanged.
                this.type = if (sdp.type == SessionDescription.Type.OFFER) "offer" else "answer"
                this.sdp = sdp.description
            }
            this.transactionId = transactionId
        },
        IdempotenceHeaderMapImpl.create().headerMap
    )
        .doOnSubscribe { log("Successfully sent SDP") }
        .doOnError { logError("Failed to send SDP ${it.message}") }
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)

    /**
     * Asks Janus to forward a publisher's RTP to an external host. The body sets the room, the
     * publisher id and the vidman/stream fields from the arguments, plus fixed port, payload-type
     * and SSRC literals. Audio and video use the same port value but different payload types and
     * SSRCs. Like detach, this makes its own 12-character transaction id.
     */
    fun startForwarding(
        sessionId: String,
        pluginHandleId: String,
        roomId: String,
        publisherId: Long,
        vidmanHost: String,
        vidmanToken: String,
        streamName: String,
        host: String,
        isPrivate: Boolean
    ) = service.sendJanusRoomPluginRequest(
        sessionId,
        pluginHandleId,
        JanusRTPForwardMessage().apply {
            this.transactionId = randomString(12)
            this.body = JanusRTPForwardBody().apply {
                this.request = "rtp_forward"
                this.roomId = roomId
                this.publisherId = publisherId
                this.videoPort = 10001
                this.videoPt = 111
                this.videoSSrc = 12345
                this.audioPort = 10001
                this.audioPt = 112
                this.audioSSrc = 6789
                this.vidmanHost = vidmanHost
                this.vidmanToken = vidmanToken
                this.streamName = streamName
                this.host = host
                this.periscopeUserId = this@JanusPluginInteractor.periscopeUserId
                this.isPrivate = isPrivate
            }
        },
        IdempotenceHeaderMapImpl.create().headerMap
    )
        .doOnSubscribe { log("Successfully started forwarding") }
        .doOnError { logError("Failed to start forwarding: ${it.message}") }
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)

    /**
     * Requests an ICE restart by sending a "configure" body with restart set to true and the
     * constructor roomId. No jsep and no transaction id are attached, so the message carries only
     * the body.
     */
    fun subscriberIceRestart(sessionId: String, pluginHandleId: String) = service.sendJanusRoomSdpRequest(
        sessionId,
        pluginHandleId,
        JanusSdpMessage().apply {
            body = JanusSdpBody().apply {
                this.request = "configure"
                this.restart = true
                this.periscopeUserId = this@JanusPluginInteractor.periscopeUserId
                this.roomId = this@JanusPluginInteractor.roomId
            }
        },
        IdempotenceHeaderMapImpl.create().headerMap
    )
        .doOnSubscribe { log("Successfully sent ICE restart") }
        .doOnError { logError("Failed to send ICE restart ${it.message}") }
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)

    /**
     * Subscribes to one publisher's feed, identified by feedId. dropSilenceSupport is read from
     * FeatureSwitches when this method is called, not at subscription. A stream built earlier and
     * subscribed later keeps the value read at call time; if the switch is absent, false is used.
     */
    fun subscriberJoin(sessionId: String, pluginHandleId: String, roomId: String, feedId: Long, transactionId: String) =
        service.sendJanusRoomJoinRequest(
            sessionId,
            pluginHandleId,
            JanusJoinMessage().apply {
                body = JanusJoinBody().apply {
                    this.roomId = roomId
                    this.ptype = PeerRole.SUBSCRIBER.toString()
                    this.feed = feedId
                    this.periscopeUserId = this@JanusPluginInteractor.periscopeUserId
                    this.dropSilenceSupport =
                        FeatureSwitches.getInstance().getBoolean("android_audio_spaces_silence_drop_enabled", false)
                }
                this.transactionId = transactionId
            },
            IdempotenceHeaderMapImpl.create().headerMap
        )
            .doOnSubscribe { log("Joined successfully") }
            .doOnError { logError("Failed to join: ${it.message}") }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)

    /**
     * Sends one ICE candidate. The message has only the candidate, with no body, periscopeUserId
     * or transaction id. Success is logged at verbose level, while failures still go through
     * logError.
     */
    fun trickleCandidate(sessionId: String, pluginHandleId: String, sdpMLineIndex: Int, sdpMid: String, candidate: String) =
        service.sendJanusRoomTrickleCandidateRequest(
            sessionId,
            pluginHandleId,
            JanusTrickleMessage().apply {
                this.candidate = JanusTrickleCandidate().apply {
                    this.candidate = candidate
                    this.sdpMLineIndex = sdpMLineIndex
                    this.sdpMid = sdpMid
                }
            },
            IdempotenceHeaderMapImpl.create().headerMap
        )
            .doOnSubscribe { logVerbose("Successfully sent tickle") }
            .doOnError { logError("Failed to send tickle: ${it.message}") }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)

    /**
     * Sends an "unpublish" request for the publisher on this plugin handle. As with leave, no room
     * id is sent, and the caller's transactionId identifies the request.
     */
    fun unpublish(sessionId: String, pluginHandleId: String, transactionId: String) = service.sendJanusRoomUnpublishRequest(
        sessionId,
        pluginHandleId,
        JanusUnpublishMessage().apply {
            body = JanusUnpublishedBody().apply {
                this.request = "unpublish"
                this.periscopeUserId = this@JanusPluginInteractor.periscopeUserId
            }
            this.transactionId = transactionId
        },
        IdempotenceHeaderMapImpl.create().headerMap
    )
        .doOnSubscribe { log("Successfully unpublished") }
        .doOnError { logError("Failed to unpublish: ${it.message}") }
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)

    /**
     * TAG is public and const, so other code can use the same prefix when filtering this class's
     * log lines.
     */
    companion object {
        const val TAG = "JanusPluginInteractor"
    }
}
