/*
 * Decides whether a video qualifies by its bitrate. The minimum-bitrate rule can be switched off
 * through setLowBitrateAllowed.
 */
package unnamed

class BitrateFilter : Predicate2<VideoInfo> {
    private var lowBitrateAllowed = false
    override fun negate(): Predicate2<VideoInfo> {
        return ViewHelper.negate(this)
    }

    override fun apply(videoInfo: VideoInfo): Boolean {
        val bitrate = videoInfo.getBitrate()
        // Example: with a minimum of 500, a supported video at 300 passes only when low bitrates
        // are allowed.
        return videoInfo.isSupported() && !(bitrate <= 0f) &&
            (lowBitrateAllowed || !(bitrate < FeatureFlags2.getMinimumBitrate()))
    }

    fun setLowBitrateAllowed(lowBitrateAllowed: Boolean) {
        this.lowBitrateAllowed = lowBitrateAllowed
    }
}
