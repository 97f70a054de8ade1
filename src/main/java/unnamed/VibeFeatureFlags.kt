/*
 * Reads three boolean feature switches from FeatureConfig on every call, with no caching. The
 * first two are @JvmStatic, so Java callers can call them as static methods.
 */
package unnamed

object VibeFeatureFlags {
    @JvmStatic
    fun isAnnouncementDisplayEnabled(): Boolean = FeatureConfig.getInstance()
        .getBoolean("vibe_announcement_display_enabled")

    @JvmStatic
    fun isTweetContextEnabled(): Boolean = FeatureConfig.getInstance()
        .getBoolean("vibe_tweet_context_enabled")

    fun isUserProfileEnabled(): Boolean = FeatureConfig.getInstance()
        .getBoolean("vibe_user_profile_enabled")
}
