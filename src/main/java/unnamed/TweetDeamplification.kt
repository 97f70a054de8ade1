/*
 * Reads the transparent-cursors feature switch afresh from the current FeatureSwitches on every
 * access.
 */
package unnamed

class TweetDeamplification {
    companion object {
        val isTransparentCursorsEnabled: Boolean
            get() = FeatureSwitches.getCurrent().isEnabled("android_tweet_deamplification_transparent_cursors_enabled")
    }
}
