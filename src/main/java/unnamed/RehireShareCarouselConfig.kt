package unnamed

/** Feature switch values for the rehire share carousel. */
object RehireShareCarouselConfig {
    /**
     * These values are read from the current feature switches on every access and are never cached
     * here.
     */
    val isCarouselEnabled get() = FeatureSwitches.getCurrent().getBoolean("rehire_share_carousel_enabled")
    val isSecondCarouselEnabled get() = FeatureSwitches.getCurrent().getBoolean("rehire_share_second_carousel_enabled")

    /**
     * Returns [RecencyBuckets] built from the recency bucket points and the
     * recency bucket thresholds (in minutes) feature switches.
     */

    fun getRehireCarouselOrdering(): RecencyBuckets {
        // Points parse as Int and thresholds as Long, so a non-numeric entry throws. The two lists
        // are not checked for equal length.
        return RecencyBuckets(
            FeatureSwitches.getCurrent()
                .getList("rehire_share_carousel_ordering_recency_bucket_points")
                .map { it.toInt() },
            FeatureSwitches.getCurrent()
                .getList("rehire_share_carousel_ordering_recency_bucket_thresholds_minutes")
                .map { it.toLong() }
        )
    }

    val denyList: List<String> get() = FeatureSwitches.getCurrent().getList("rehire_share_carousel_deny_list")
}
