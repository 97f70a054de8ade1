/*
 * Decides, from remote config and the current home timeline, whether the home timeline reopens at
 * the top and which related behaviors apply. isFeatureEnabled is the base gate that the other
 * checks build on. shouldStartAtTop combines it with network quality, cold boot and time spent in
 * the background.
 */
package unnamed

class StartAtTopPolicy(
    private val timelineSwitchRepo: HomeTimelineSwitchManager
) {

    /**
     * Requires a positive timeout length, and a missing key defaults to 0, which turns the feature
     * off. The latest timeline also needs its own switch, while the top timeline does not.
     */
    fun isFeatureEnabled(): Boolean =
        AndroidConfig.get().getLong("home_timeline_start_at_top_timeout_length", 0L) > 0L &&
                (timelineSwitchRepo.isTopTimeline() ||
                        (timelineSwitchRepo.isLatestTimeline() && HomeTimelineConfig.isStartAtTopLatestEnabled()))

    fun isClearCacheEnabled(): Boolean =
        isFeatureEnabled() &&
                AndroidConfig.get().isEnabled("home_timeline_start_at_top_clear_cache_enabled")

    fun isClearCacheEnabledForType(timelineType: Int): Boolean =
        isClearCacheEnabled() &&
                TweetTypeChecker.isSupportedType(timelineType)

    fun isClearCacheAutoloadBottomEnabled(): Boolean =
        isFeatureEnabled() &&
                isClearCacheEnabled() &&
                AndroidConfig.get().isEnabled("home_timeline_start_at_top_clear_cache_autoload_bottom_enabled")

    /**
     * Poor network vetoes everything. The background path does not consult isFeatureEnabled, so
     * with a background time at or above the minimum it returns true even when the main gate is
     * off.
     */
    fun shouldStartAtTop(
        networkQuality: NetworkQuality,
        isColdBoot: Boolean,
        backgroundAppTime: Int
    ): Boolean {
        if (!isNetworkQualityAcceptable(networkQuality)) {
            return false
        } else if (isFeatureEnabled() && isColdBoot) {
            return true
        } else if (HomeTimelineConfig.isBackgroundEnabled() &&
            backgroundAppTime >= HomeTimelineConfig.minBackgroundMinutes
        ) {
            return true
        }
        return false
    }

    /**
     * Chooses the restore flag by outcome, so success and timeout are switched on separately.
     */
    fun shouldRestoreScrollPosition(didTimeoutOccur: Boolean): Boolean =
        isFeatureEnabled() &&
                ((!didTimeoutOccur && AndroidConfig.get().isEnabled("home_timeline_start_at_top_restore_scroll_position_after_success_enabled")) ||
                        (didTimeoutOccur && AndroidConfig.get().isEnabled("home_timeline_start_at_top_restore_scroll_position_after_timeout_enabled")))

    fun isLoadingShimmerEnabled(): Boolean =
        isFeatureEnabled() && AndroidConfig.get().isEnabled("home_timeline_start_at_top_loading_shimmer_enabled")

    /**
     * Exclusion defaults to on, so unless that flag is explicitly false, only a network quality of
     * at least GOOD passes.
     */
    private fun isNetworkQualityAcceptable(networkQuality: NetworkQuality): Boolean = !AndroidConfig.get().getBoolean(
        "home_timeline_start_at_top_exclude_poor_network_enabled",
        true
    ) || networkQuality.isAtLeast(NetworkQuality.GOOD)
}
