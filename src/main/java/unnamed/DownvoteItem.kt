/*
 * Wraps a tweet as an action context for downvoting, and logs a scribe item when it is created:
 * remove_downvote if the tweet is already seen, downvote otherwise.
 */
package unnamed

class DownvoteItem @JvmOverloads constructor(
    tweet: Tweet,
    timelineItem: TimelineItem? = null,
    val downvoteActionCallback: (Boolean) -> Unit = {},
    private val scribePage: String = ""
) : TweetActionContext(
    tweet,
    null,
    null,
    timelineItem?.metadata?.scribeElement,
    TwitterActionSource.Unknown
) {

    init {
        val scribeItem = if (tweet.isSeen) "remove_downvote" else "downvote"
        ScribeEvents().log(scribePage, scribeItem)
    }
}
