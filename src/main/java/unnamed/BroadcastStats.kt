/*
 * Holds mutable stats snapshots for a broadcast, split into a publishing case and a playback case
 * under one sealed parent so callers can match on the variant. Numeric fields default to -1 and
 * strings default to empty.
 */
package unnamed

sealed class BroadcastStats {
    /**
     * Every field is a var, so one instance can be updated in place from period to period.
     */
    data class PublishingStats(
        var broadcastId: String = "",
        var isAudioOnly: Boolean = false,
        var guestSessionUuid: String = "",
        var janusRoomId: String = "",
        var bytesSent: Float = -1f,
        var bytesSentSinceLastPeriod: Float = -1f,
        var previousEndTime: Long = -1L
    ) : BroadcastStats()

    /**
     * Packet-loss and decoded-frame counters default to -1, while publisherCount starts at 0, so
     * an unset counter reads differently from a zero one.
     */
    data class PlaybackStats(
        var broadcastId: String = "",
        var guestSessionUuid: String = "",
        var janusRoomId: String = "",
        var periscopeUserId: String = "",
        var twitterUserId: String = "",
        var publisherCount: Int = 0,
        var isAudioOnly: Boolean = false,
        var bytesReceived: Float = -1f,
        var totalBytesReceived: Float = -1f,
        var previousEndTime: Long = -1L,
        var firstStartTimeMs: Long = -1L,
        var currentPeriodEndTimeMs: Long = -1L,
        var fetchStatsStartTimeMs: Long = -1L,
        var fetchStatsEndTimeMs: Long = -1L,
        var isFullScreened: Boolean = false,
        var audioPacketsLost: Int = -1,
        var videoPacketsLost: Int = -1,
        var videoFramesDecodedCount: Int = -1,
        var previousSelectedLocalCandidatePairId: String = "",
        var bytesReceivedSinceLastPeriod: Float = -1f
    ) : BroadcastStats()
}
