/*
 * Inline down-vote reply action that never shows a count and picks its display level from the
 * limited-actions state and whether the tweet was seen.
 */
package unnamed

import com.twitter.ui.tweet.inlineactions.BaseInlineAction

/** Represents the down vote reply action button. */
class ReplyDownVoteInlineActions(
    viewDelegate: BaseInlineAction.ViewDelegate,
    tweetEngagementConfigFactory: TweetLimitedActions.Factory
) : BaseInlineAction(viewDelegate, tweetEngagementConfigFactory) {
    public override val type: TweetActionType
        get() = TweetActionType.ReplyDownVote

    override fun getReplyCount(tweet: Tweet2, config: InlineActionConfig): Int {
        return 0
    }

    /**
     * Allowed and limited gives 4, allowed otherwise gives 2; when the action is not allowed, a
     * seen tweet gives 1 and any other gives 0.
     */
    override fun getDisplayLevel(tweet: Tweet2, config: InlineActionConfig): Int {
        return if (tweetLimitedActions.canPerform(TweetAction2.ReplyDownVote)) {
            if (tweetLimitedActions.isActionLimited(TweetAction2.ReplyDownVote)) 4 else 2
        } else {
            if (tweet.isSeen) 1 else 0
        }
    }
}
