/*
 * Groups the call session with its two Janus delegates so they can be returned together.
 */
package unnamed

data class JanusVideoChatClientFactoryResult(
    val client: CallSession,
    val infoDelegate: JanusRoomConnection,
    val janusConnectionDelegate: SubscriptionAttacher,
)
