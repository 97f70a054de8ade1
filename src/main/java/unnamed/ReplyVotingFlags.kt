/*
 * Reads two reply-voting feature switches from the current configuration on every call, with
 * nothing cached.
 */
package unnamed

object ReplyVotingFlags {

    fun isReplyVotingDarkTrafficEnabled(): Boolean {
        return FeatureSwitches.getCurrent().isEnabled("reply_voting_android_dark_traffic_enabled")
    }

    fun isReplyVotingEnabled(): Boolean {
        return FeatureSwitches.getCurrent().isEnabled("reply_voting_android_enabled")
    }

}
