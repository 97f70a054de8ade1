/*
 * Fetches the feedback action for a timeline item's feedback keys and then either hydrates it
 * through the formatter or, for promoted tweets under the dismiss gate, rebuilds it with filtered
 * children plus tweet and author actions. The private builders and filter exist only to feed
 * attachFeedbackChildren.
 */
package unnamed

import android.content.res.Resources
import io.reactivex.Maybe

class FeedbackActionProvider(
    private val resources: Resources,
    private val repo: FeedbackActionRepository,
    private val hydrator: TweetFormatter,
    private val experiment: ContextFeatureGates
) {
    private fun buildAuthorAction(author: CachedUser): FeedbackAction {
        return FeedbackAction.Builder()
            .setFeedbackType("RichBehavior")
            .setRef(
                AuthorRef.Builder()
                    .setId(author.userId.getId())
                    .build()
            )
            .setOrder(1)
            .setTitle(
                resources.getString(CommonStrings.feedback_action_title_author, author.displayName)
            )
            .build()
    }

    private fun buildTweetAction(tweet: Tweet2): FeedbackAction {
        return FeedbackAction.Builder()
            .setFeedbackType("RichBehavior")
            .setRef(
                TweetRef.Builder()
                    .setId(tweet.canonicalTweet.id)
                    .build()
            )
            .setOrder(0)
            .setTitle(
                resources.getString(CommonStrings.feedback_action_title_tweet)
            )
            .build()
    }

    private fun filterChildren(children: List<FeedbackAction>): List<FeedbackAction> {
        val filteredChildren = mutableListOf<FeedbackAction>()
        for (item in children) {
            val isEnabled = experiment.isTopicFollowRichFeedbackEnabled
            // Children whose ref is a KeyedItem2 survive only when the topic-follow rich feedback
            // gate is on, and all others are always kept, so with the gate off [keyed, other]
            // becomes [other].
            val shouldIncludeItem = if (item.ref is KeyedItem2) {
                isEnabled
            } else true
            if (shouldIncludeItem) { filteredChildren.add(item) }
        }
        return filteredChildren
    }

    private fun attachFeedbackChildren(
        timelineItem: PromotedTweet,
        action: FeedbackAction
    ): FeedbackAction {
        // Surviving original children come first, then the tweet action, then the author action,
        // so an action with two surviving children ends up with four.
        val actions = ActionList.get<FeedbackAction>()
        val filteredNavigationActions = filterChildren(action.children)
        actions.addAll(filteredNavigationActions)
        // add tweet action
        actions.add(buildTweetAction(timelineItem.tweet))
        // add author action
        actions.add(buildAuthorAction(timelineItem.tweet.canonicalTweet.author))
        // Returns a copy of the fetched action with only its children replaced.
        return action.newBuilder().setChildren(actions.build()).build()
    }

    fun getFeedbackActions(timelineItem: TimelineItem6): Maybe<FeedbackAction> {
        return repo.getFeedbackAction(timelineItem.getItemInfo().feedbackInfo.feedbackKeys).let {
            // Promoted tweets under this gate skip hydration, and every other case goes through
            // hydrate with its single result turned back into a Maybe. An empty Maybe from the
            // repository stays empty in both branches.
            if (experiment.isContextV2DismissEnabled && timelineItem is PromotedTweet) {
                it.map { action ->
                    attachFeedbackChildren(
                        timelineItem,
                        action
                    )
                }
            } else {
                it.flatMap { action -> hydrator.hydrate(action).toMaybe() }
            }
        }
    }
}
