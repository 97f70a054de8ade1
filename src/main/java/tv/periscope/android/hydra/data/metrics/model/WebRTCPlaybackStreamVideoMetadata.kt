/*
 * Adds video-only counters to the base playback metadata. Gson also serializes superclass fields,
 * so one instance of this class produces the base keys plus these. A stat that is never set keeps
 * its default and is reported as zero.
 */
package tv.periscope.android.hydra.data.metrics.model

import com.google.gson.annotations.SerializedName

/**
 * Representation of the video values we try grab from an RTC Stream.
 */
class WebRTCPlaybackStreamVideoMetadata : WebRTCPlaybackStreamMetadata() {
    @SerializedName("available_bandwidth_bps")
    var availableBandwidthBytesPerSecond: Float = 0f

    @SerializedName("video_packets_lost_count")
    var videoPacketsLostCount: Int = 0

    @SerializedName("video_frame_jitter_buffer_delay_ms")
    var videoFrameJitterBufferDelayMs: Float = 0f

    @SerializedName("video_frames_decoded_count")
    var videoFramesDecodedCount: Int = 0

    @SerializedName("nack_count")
    var nackCount: Int = 0

    @SerializedName("pli_count")
    var pliCount: Int = 0

    @SerializedName("fir_count")
    var firCount: Int = 0

    @SerializedName("interframe_delay_max_ms")
    var interframeDelayMaxMs: Float = 0f
}
