/*
 * Reads live event video settings from feature switches by key, passing the private fields as
 * fallbacks for the duration, the loop count and the threshold.
 */
package unnamed

class LiveEventVideoConfig {
    /**
     * These fallbacks are passed to the lookups below: 5 seconds, 10 seconds and 3 loops.
     */
    private val autoAdvanceDurationSeconds = 5L
    private val loopingThresholdSeconds = 10f
    private val loopingCount = 3

    fun getAutoAdvanceDuration(): Long = FeatureSwitches.instance.getLong(
        "live_event_multi_video_auto_advance_transition_duration_seconds",
        autoAdvanceDurationSeconds
    )

    fun getVideoLoopingCount(): Int = FeatureSwitches.instance.getInt(
        "live_event_video_looping_count",
        loopingCount
    )

    fun getVideoLoopingThreshold(): Float = FeatureSwitches.instance.getFloat(
        "live_event_video_looping_threshold_seconds",
        loopingThresholdSeconds
    )

    /**
     * Unlike the hero video check, the two auto-advance checks pass no explicit default to the
     * lookup.
     */
    fun isMultiVideoAutoAdvanceDockEnabled(): Boolean {
        return FeatureSwitches.instance.getBoolean(
            "live_event_multi_video_auto_advance_dock_enabled"
        )
    }

    fun isMultiVideoAutoAdvanceEnabled(): Boolean {
        return FeatureSwitches.instance.getBoolean(
            "live_event_multi_video_auto_advance_enabled"
        )
    }

    fun isHeroVideoUseAutoplayManagerEnabled(): Boolean {
        return FeatureSwitches.instance.getBoolean(
            "live_event_hero_video_use_autoplay_manager_enabled",
            false
        )
    }
}
