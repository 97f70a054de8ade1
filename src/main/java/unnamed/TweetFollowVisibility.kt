package unnamed

import com.twitter.util.user.UserIdentifier

class TweetFollowVisibility(private val currentUserIdentifier: UserIdentifier) {
    private fun isOwnTweet(tweet: Tweet?): Boolean {
        // A null tweet never counts as own, so it does not hide the button by itself.
        return tweet != null && tweet.rawId == currentUserIdentifier.id
    }

    private fun isAdItem(item: TimelineItem3): Boolean {
        return item.isPromoted
    }

    // Only for items that aren't ads, Tweets that aren't the current user's own, and authors not yet followed.
    fun shouldShowFollowButton(
        followState: TweetViewModel.FollowState,
        timelineItem: TimelineItem3?,
        tweet: Tweet?,
    ): Boolean {
        // Without a timeline item the button is always hidden.
        timelineItem ?: return false
        return !isAdItem(timelineItem) &&
                !isOwnTweet(tweet) &&
                followState == TweetViewModel.FollowState.NOT_FOLLOWING
    }
}
