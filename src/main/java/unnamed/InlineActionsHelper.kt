/*
 * Decides whether a tweet qualifies for inline actions and, after one completes, which action to
 * offer next on the same tweet. updateAfterAction asks resolveNextActionType for the follow-up
 * type and copies every other field of the completed action into a new one, or returns null when
 * there is none.
 */
package unnamed

import com.twitter.ui.tweet.inlineactions.InlineActionBarAction
import com.twitter.util.user.UserIdentifier

/**
 * Helper with utilities to resolve next action on the same tweet.
 */
object InlineActionsHelper {

  fun updateAfterAction(
    completedAction: InlineActionBarAction
  ): InlineActionBarAction? {
    return resolveNextActionType(
      previousActionType = completedAction.actionType,
      tweet = completedAction.tweet
    )?.let { nextActionType ->
      InlineActionBarAction(
        interactionType = completedAction.interactionType,
        actionType = nextActionType,
        tweet = completedAction.tweet,
        targetView = completedAction.targetView,
        actionSource = completedAction.actionSource
      )
    }
  }

  internal fun resolveNextActionType(
    previousActionType: TweetActionType,
    tweet: Tweet2
  ): TweetActionType? {
    // Only ReplyDownVote and Favorite can have a follow-up; every other type yields null.
    if (
      previousActionType == TweetActionType.ReplyDownVote ||
      previousActionType == TweetActionType.Favorite
    ) {
      var nextActionType: TweetActionType? = null
      val isReplyRankedAndSeen = tweet.isFavorited && tweet.isSeen
      // When the tweet is both favorited and seen, the two types swap: Favorite is followed by
      // ReplyDownVote and vice versa; otherwise the result stays null.
      if (isReplyRankedAndSeen) {
        when (previousActionType) {
          TweetActionType.ReplyDownVote -> nextActionType = TweetActionType.Favorite
          TweetActionType.Favorite -> nextActionType = TweetActionType.ReplyDownVote
          else -> {}
        }
      }
      return nextActionType
    }

    return null
  }

  fun isSupportedTimelineType(timelineType: Int): Boolean {
    return TweetTypeChecker.isTimelineTypeOne(timelineType) ||
      TweetTypeChecker.isTimelineTypeTwo(timelineType) ||
      TweetTypeChecker.isTimelineTypeThree(timelineType) ||
      TweetTypeChecker.isTimelineTypeFour(timelineType)
  }

  fun isEligibleForInlineActions(tweet: Tweet2): Boolean {
    // Compares only the ids, so the current user's own tweets are excluded.
    val otherUserTweet = tweet.data.userIdentifier.id != UserIdentifier.getCurrent2().id
    return !ReactionsFeatureFlags.isEnabled() &&
      ReplyVotingFlags.isReplyVotingEnabled() &&
      tweet.hasRankedPosition &&
      otherUserTweet &&
      !tweet.hasFavorites
  }
}
