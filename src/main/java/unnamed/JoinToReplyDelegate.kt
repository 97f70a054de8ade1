package unnamed

import com.twitter.communities.subsystem.api.args.JoinToReplyBottomSheetArgs

class JoinToReplyDelegate(private val dialogOpener: DialogResultObserver) {

    fun canReplyInCommunity(tweet: Tweet2): Boolean {
        // Replying is allowed when the tweet has no parent, or when it is not marked
        // as a community tweet for non-members
        return tweet.parentId == -1L || tweet.authorId != "community_tweet_non_member"
    }

    fun openJoinToReplyDialog() {
        // The same args object is sent every time, with no tweet-specific data.
        dialogOpener.openDialog(JoinToReplyBottomSheetArgs)
    }
}
