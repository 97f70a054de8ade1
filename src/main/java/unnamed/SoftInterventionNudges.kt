/*
 * Decides whether the like, retweet or share nudge is shown. Each nudge needs its own feature
 * switch on. When backend control is also on, the tweet's primaryAction must not be explicitly
 * disabled.
 */
package unnamed

class SoftInterventionNudges {
    fun isLikeNudgeEnabled(tweet: Tweet2?): Boolean =
        isNudgeEnabled(tweet, FeatureSwitches.get().getBoolean("soft_interventions_like_nudge_enabled"))

    fun isRetweetNudgeEnabled(tweet: Tweet2?): Boolean =
        isNudgeEnabled(tweet, FeatureSwitches.get().getBoolean("soft_interventions_retweet_nudge_enabled"))

    fun isShareNudgeEnabled(tweet: Tweet2?): Boolean =
        isNudgeEnabled(tweet, FeatureSwitches.get().getBoolean("soft_interventions_share_nudge_enabled"))

    /**
     * A null tweet, primaryAction or enabled counts as allowed, because only an explicit false
     * blocks the nudge.
     */
    private fun isNudgeEnabled(tweet: Tweet2?, locallyEnabled: Boolean): Boolean =
        locallyEnabled &&
                (!FeatureSwitches.get().getBoolean("soft_interventions_nudge_backend_control_enabled") || (tweet?.primaryAction?.enabled != false))
}
