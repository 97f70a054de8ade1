/*
 * Reads the home timeline start-at-top and prefetch settings from FeatureSwitches.config(). Every
 * getter reads the config again on each access, so callers always see the current values. Most
 * reads pass a default together with their key. isBackgroundEnabled is derived from
 * minBackgroundMinutes instead of being read from its own key.
 */
package unnamed

object HomeTimelineConfig {
    val clearCacheMinEntries: Int
        get() = FeatureSwitches.config()
            .getInt("home_timeline_start_at_top_clear_cache_min_entries", 1)

    val minBackgroundMinutes: Long
        get() = FeatureSwitches.config()
            .getLong("home_timeline_start_at_top_min_background_minutes", 0L)

    @JvmStatic
    val explicitLoaderStringVariation: Int
        get() = FeatureSwitches.config()
            .getInt("home_timeline_start_at_top_explicit_loader_string_variation", 0)

    @JvmStatic
    fun getSatPrefetchCacheTimeout(): Int =
        FeatureSwitches.config()
            .getInt("home_timeline_sat_prefetch_in_memory_cache_timeout", 6)

    @JvmStatic
    fun isSatPrefetchEnabled(): Boolean =
        FeatureSwitches.config()
            .getBoolean("home_timeline_sat_prefetch_enabled", false)

    /**
     * Unlike the getBoolean reads, this flag and the next one use isEnabled and pass no default.
     */
    @JvmStatic
    fun isStartAtTopExplicitLoaderEnabled(): Boolean =
        FeatureSwitches.config()
            .isEnabled("home_timeline_start_at_top_explicit_loader_enabled")

    @JvmStatic
    fun isStartAtTopExplicitLoaderStringEnabled(): Boolean =
        FeatureSwitches.config()
            .isEnabled("home_timeline_start_at_top_explicit_loader_string_enabled")

    /**
     * With the default of 0 minutes this is false. Any positive configured value, such as 30,
     * makes it true.
     */
    fun isBackgroundEnabled(): Boolean =
        minBackgroundMinutes > 0L

    @JvmStatic
    fun isStartAtTopLatestEnabled(): Boolean =
        FeatureSwitches.config()
            .getBoolean("home_timeline_start_at_top_latest_enabled", false)

    fun getTimeoutLength(): Long =
        FeatureSwitches.config()
            .getLong("home_timeline_start_at_top_timeout_length", 0L)

}
