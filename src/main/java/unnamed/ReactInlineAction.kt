/*
 * Drives the react inline action on a tweet. The count shown is the sum over all reaction types,
 * so an empty reaction summary gives 0. Binding refreshes the base action, then hands reaction
 * data and the state code to the view delegate.
 */
package unnamed

import com.twitter.ui.tweet.inlineactions.BaseInlineAction

class ReactInlineAction(
    viewDelegate: BaseInlineAction.ViewDelegate,
    tweetEngagementConfigFactory: TweetLimitedActions.TweetLimitedActionsFactory
) : BaseInlineAction(viewDelegate, tweetEngagementConfigFactory) {
    override val inlineActionType: TweetActionType
        get() = TweetActionType.React

    override fun getEngagementCount(tweet: Tweet, config: InlineActionConfig): Int {
        return tweet.reactionSummary.counts.values.sum()
    }

    /**
     * State follows the Like action's permissions, checked in order: permitted and limited gives
     * 4, permitted gives 2, otherwise an unavailable tweet gives 1 and any other gives 0.
     */
    override fun getEngagementState(tweet: Tweet, config: InlineActionConfig): Int {
        return if (tweetLimitedActions.canPerform(TweetAction.Like)) {
            if (tweetLimitedActions.isActionLimited(TweetAction.Like)) 4 else 2
        } else {
            if (tweet.isUnavailable()) 1 else 0
        }
    }

    override fun bindTweet(tweet: Tweet, config: InlineActionConfig, animate: Boolean): Boolean {
        super.bindTweet(tweet, config, animate)
        val reactionData = ReactionViewData(tweet)
        val state: Int = getEngagementState(tweet, config)
        viewDelegate.bindReactions(reactionData.reactions, reactionData.count, state)
        return true
    }
}
