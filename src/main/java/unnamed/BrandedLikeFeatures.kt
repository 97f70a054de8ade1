/*
 * Reads the branded like preview feature switch, which is off when it has no value.
 */
package unnamed

object BrandedLikeFeatures {
    @JvmStatic
    fun isBrandedLikePreviewEnabled(): Boolean = FeatureSwitches.getCurrent().getBoolean(
        PREVIEW_FEATURE_SWITCH_KEY,
        false,
    )

    private const val PREVIEW_FEATURE_SWITCH_KEY = "branded_like_preview_enabled"
}
