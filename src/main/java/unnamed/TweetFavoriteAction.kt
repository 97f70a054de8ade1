/*
 * Tweet action named unfavorite when the tweet is already favorited and favorite otherwise.
 */
package unnamed

class TweetFavoriteAction(
    tweet: Tweet2,
    val timelineItem: TimelineItem6?,
    actionSource: TweetActionSource,
    val tweetActionsCallback: ViewStateListener?
) : TweetActionContext(
    tweet,
    null,
    if (tweet.isFavorited) "unfavorite" else "favorite",
    timelineItem?.clientEventInfo?.component,
    actionSource
)
