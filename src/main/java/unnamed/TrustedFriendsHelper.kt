/*
 * Checks whether a timeline item counts as a trusted-friends item. It needs a non-null item, a
 * non-blank screen name and TrustedFriendsConfig enabled. The tweet must also be either not
 * promoted, or promoted with ViewFlags.hasBit19 true for its flags.
 */
package unnamed

class TrustedFriendsHelper {

    companion object {
        fun isTrustedFriendsItem(timelineItem: PromotedTweet?, trustedFriendsScreenName: String?): Boolean {
            timelineItem ?: return false
            if (trustedFriendsScreenName.isNullOrBlank()) return false
            val isPromoted = TweetTypeChecker.isPromotedTweetType(timelineItem.tweetType)
            val isSocialProof = ViewFlags.hasBit19(timelineItem.tweet.flags)
            return (!isPromoted || isSocialProof) && TrustedFriendsConfig.isEnabled()
        }
    }
}
