/*
 * Decides whether a tweet gets a first-like animation by checking its favorite count against two
 * integer switches and then the enabled switch, and picks the configured URL or a bundled asset
 * fallback.
 */
package unnamed

/**
 * Resolves the animation URL to use for a first like, if the feature is enabled and the tweet's count
 * lies within the configured bounds.
 */
object FirstLikeAnimationResolver {
    private fun Tweet.isTweetInRange(
        switches: FeatureSwitches
    ): Boolean {
        val lowerBound = switches.getInt(
            "consideration_lonely_birds_first_like_android_lower_bound",
            -1
        )
        // With the defaults -1 and -2 the upper bound is below the lower, so no count is in range
        // until both switches are set; with bounds 0 and 1, counts 0 and 1 pass and 2 does not.
        val upperBound = switches.getInt(
            "consideration_lonely_birds_first_like_android_upper_bound",
            -2
        )
        val likesCount = favoriteCount
        return lowerBound <= likesCount && likesCount <= upperBound
    }

    fun getAnimationUrl(tweet: Tweet): String? {
        val switches = FeatureSwitchesProvider.getCurrent()
        val isTweetInRange = tweet.isTweetInRange(switches)
        return if (isTweetInRange) {
            val isEnabled = switches.getBoolean("consideration_lonely_birds_first_like_android_enabled")
            val animationUrl = switches.getString(
                "consideration_lonely_birds_first_like_android_animation_url",
                null
            )?.takeIf { it.isNotBlank() }
                ?: "file:///android_asset/first_like_heart_v2.json"
            if (isEnabled) return animationUrl else return null
        } else null
    }
}
