/*
 * Reads the variable playback speed option from the current feature switches.
 */
package unnamed

object PlaybackSpeedSettings {
    @JvmStatic
    fun getPlaybackSpeedOption(): FetchMode {
        // Any value other than the all, slow or fast option maps to DISABLED.
        return when (FeatureSwitches.current.getString(
            "android_variable_playback_speed_option"
        )) {
            FetchMode.ALL.option -> FetchMode.ALL
            FetchMode.SLOW.option -> FetchMode.SLOW
            FetchMode.FAST.option -> FetchMode.FAST
            else -> FetchMode.DISABLED
        }
    }

    @JvmStatic
    fun isPlaybackSpeedEnabled(): Boolean {
        val manager = FeatureSwitches.current
        val playbackSpeedOption = manager.getString(
            "android_variable_playback_speed_option", FetchMode.DISABLED.option
        )
        // Any string but the disabled option counts as enabled, even one that
        // getPlaybackSpeedOption maps to DISABLED.
        return playbackSpeedOption != FetchMode.DISABLED.option
    }
}
