package tv.periscope.android.hydra.data.metrics.model

import unnamed.f8z

/**
 * Representation of the video values we try grab from an RTC Stream.
 */
class WebRTCPlaybackStreamVideoMetadata : WebRTCPlaybackStreamMetadata() {
    @f8z("available_bandwidth_bps")
    var availableBandwidthBytesPerSecond: Float = 0f

    @f8z("video_packets_lost_count")
    var videoPacketsLostCount: Int = 0

    @f8z("video_frame_jitter_buffer_delay_ms")
    var videoFrameJitterBufferDelayMs: Float = 0f

    @f8z("video_frames_decoded_count")
    var videoFramesDecodedCount: Int = 0

    @f8z("nack_count")
    var nackCount: Int = 0

    @f8z("pli_count")
    var pliCount: Int = 0

    @f8z("fir_count")
    var firCount: Int = 0

    @f8z("interframe_delay_max_ms")
    var interframeDelayMaxMs: Float = 0f
}
