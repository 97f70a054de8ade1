/*
 * Reads feature switches that turn hashtag highlighting on for GIF and image content, and for each
 * kind whether it uses a small font or shows an avatar. Every call queries the switches again, so
 * nothing is cached here.
 */
package unnamed

object GifImageHashtagFlags {
    @JvmStatic
    fun isGifHashtagHighlightEnabled() = FeatureSwitches.get().isEnabled("android_gif_hashtag_highlight_is_enabled")

    fun isImageHashtagHighlightEnabled() = FeatureSwitches.get().isEnabled("android_image_hashtag_highlight_is_enabled")

    @JvmStatic
    fun isGifHashtagUseSmallFont() = FeatureSwitches.get().isEnabled("android_gif_hashtag_highlight_use_small_font")

    @JvmStatic
    fun isGifHashtagShowAvatar() = FeatureSwitches.get().isEnabled("android_gif_hashtag_highlight_show_avatar")

    fun isImageHashtagUseSmallFont() = FeatureSwitches.get().isEnabled("android_image_hashtag_highlight_use_small_font")

    fun isImageHashtagShowAvatar() = FeatureSwitches.get().isEnabled("android_image_hashtag_highlight_show_avatar")
}
