/*
 * Holds playback statistics for one stream as mutable fields that Gson writes out under the
 * snake_case keys named by @SerializedName. The @Transient fields, userId and
 * bytesReceivedSinceLastPeriod, are left out of that JSON and stay in memory only. The class is
 * open so a video subclass can add its own fields. Gson then serializes those fields together with
 * the ones here.
 */
package tv.periscope.android.hydra.data.metrics.model

import com.google.gson.annotations.SerializedName

/**
 * Representation of the values we try grab from an RTC Stream.
 */
open class WebRTCPlaybackStreamMetadata {
    @Transient
    var userId: String = ""

    @SerializedName("guest_session_uuid")
    var guestSessionUuid: String = ""

    @SerializedName("audio_packets_lost_count")
    var audioPacketsLostCount: Int = 0

    @SerializedName("audio_frame_jitter_buffer_delay_ms")
    var audioFramJitterBufferDelayMs: Float = 0f

    @SerializedName("is_audio_only")
    var isAudioOnly: Boolean = true

    @SerializedName("playback_bitrate_bps")
    var playbackBitrateBytesPerSecond: Float = 0f

    @SerializedName("current_round_trip_time_ms")
    var currentRoundTripMs: Float = 0f

    @SerializedName("network_type")
    var networkType: String = ""

    @SerializedName("transport_protocol")
    var transportProtocol: String = ""

    @SerializedName("is_full_screened")
    var isFullScreened = false

    @Transient
    var bytesReceivedSinceLastPeriod: Float = -1f

    @SerializedName("time_to_collect_stream_stats_ms")
    var timeToCollectStreamStatsMs: Long = 0L

    @SerializedName("stream_period_duration_ms")
    var streamPeriodDurationMs: Long = 0L
}
