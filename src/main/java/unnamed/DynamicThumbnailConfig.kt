/*
 * Reads dynamic thumbnail settings from the current FeatureSwitches on every call, so a changed
 * switch is seen without restarting, and falls back to fixed defaults when a switch is unset.
 */
package unnamed

object DynamicThumbnailConfig {
    @JvmStatic
    fun isEnabled(): Boolean =
        FeatureSwitches.getCurrent().getBoolean(
            "android_dynamic_thumbnail_enabled",
            false
        )

    fun getDelayMillis(): Long =
        FeatureSwitches.getCurrent().getLong(
            "android_dynamic_thumbnail_delay_millis",
            0L
        )

    fun getPlacement(): ContentAlignment =
        FeatureSwitches.getCurrent().getString("android_dynamic_thumbnail_placement",
            "dynamic_thumbnail_placement_center").let(::parsePlacement)

    /**
     * Only the exact top-left key maps to TOP_LEFT; any other string, including the default center
     * key, yields CENTER.
     */
    private fun parsePlacement(placement: String) = when (placement) {
        "dynamic_thumbnail_placement_top_left" -> ContentAlignment.TOP_LEFT
        else -> ContentAlignment.CENTER
    }

    fun getMinimumFractionVisible() = FeatureSwitches.getCurrent().getDouble("android_dynamic_thumbnail_minimum_fraction_visible", 0.5)
}
