/*
 * Reads one feature switch that decides whether the home timeline cache is cleared after a manual
 * JTT.
 */
package unnamed

/**
 * Cache settings for the home timeline.
 */
object HomeTimelineCacheSettings {

    @JvmStatic
    fun isClearCacheAfterManualJttEnabled(): Boolean {
        return FeatureSwitches.get().isEnabled("home_timeline_navigation_clear_cache_after_manual_jtt_enabled")
    }

    fun shouldClearCacheForTimeline(timelineType: Int): Boolean {
        // Uses the same switch, further limited to timeline type 17.
        return FeatureSwitches.get().isEnabled("home_timeline_navigation_clear_cache_after_manual_jtt_enabled") && timelineType == 17
    }
}
