/*
 * Two event records, one for the end of a publishing session and one for the end of a playback
 * session, carry flat per-session metrics and identifiers. Each is a sealed subclass, so a `when`
 * over BroadcastEvent3 can cover both cases without an else branch. Every property has a default
 * of false, zero or "", so either record can be built empty and filled in later.
 */
package unnamed

/**
 * Being sealed, the only subclasses are the two nested records.
 */
sealed class BroadcastEvent3 {
    /**
     * Mostly mutable vars; `region` is a private val, so it is fixed at construction and not
     * readable from outside, yet still counts in equals, hashCode, toString and copy.
     */
    data class EndPublishingEvent(
        var isWebRTC: Boolean = false,
        var publishReadyTimeSeconds: Double = 0.0,
        var isAudioOnly: Boolean = false,
        var slowLinkCount: Int = 0,
        var pipDurationInAppSeconds: Int = 0,
        var pipDurationOutAppSeconds: Int = 0,
        var broadcastDurationSeconds: Double = 0.0,
        private val region: String = "",
        var broadcastId: String = "",
        var guestSessionUuid: String = "",
        var periscopeUserId: String = "",
        var twitterUserId: String = "",
        var janusRoomId: String = "",
        var appVersion: String = "",
        var device: String = "",
        var platform: String = "",
        var platformVersion: String = "",
        var iceFailed: Boolean = false,
        var appId: String = "",
        var appName: String = "",
        var appType: String = "",
        var defaultHydraBroadcast: Boolean = false
    ) : BroadcastEvent3()

    /**
     * Timing values appear both as Double seconds and as Long milliseconds fields.
     */
    data class EndPlaybackEvent(
        var isWebRTC: Boolean = false,
        var isAudioOnly: Boolean = false,
        var broadcastId: String = "",
        var guestSessionUuid: String = "",
        var slowLinkCount: Int = 0,
        var timeToFirstFrameSeconds: Double = 0.0,
        var playbackDurationSeconds: Double = 0.0,
        var periscopeUserId: String = "",
        var device: String = "",
        var platform: String = "",
        var platformVersion: String = "",
        var janusRoomId: String = "",
        var twitterUserId: String = "",
        var appVersion: String = "",
        var iceFailed: Boolean = false,
        var playbackStartTimeMs: Long = 0,
        var startConnectingTimeMs: Long = 0,
        var appId: String = "",
        var appName: String = "",
        var appType: String = ""
    ) : BroadcastEvent3()
}
