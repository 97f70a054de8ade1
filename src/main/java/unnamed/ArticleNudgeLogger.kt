/*
 * Records client events for the outcome of an article nudge shown while composing. Each public
 * entry point builds a five-part event name whose last part names the outcome. It then hands that
 * name to the shared private logger, along with the article's tweet id and, for the two retweet
 * outcomes, the id of the new tweet. The logger attaches one scribe item and sends the event under
 * the current user.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

object ArticleNudgeLogger {

    @JvmStatic
    fun logRetweetWithComment(url: String, articleTweetId: Long, composingTweetId: Long) =
        logNudgeResult(
            EventName.create("composition", "article_nudge", "", "result", "retweet_with_comment"),
            url,
            articleTweetId,
            composingTweetId
        )

    @JvmStatic
    fun logRetweet(url: String, articleTweetId: Long, retweetId: Long) =
        logNudgeResult(
            EventName.create("composition", "article_nudge", "", "result", "retweet"),
            url,
            articleTweetId,
            retweetId
        )

    @JvmStatic
    fun logFleet(url: String, articleTweetId: Long) =
        logNudgeResult(
            EventName.create("composition", "article_nudge", "", "result", "fleet"),
            url,
            articleTweetId,
            null
        )

    @JvmStatic
    fun logCancel(url: String, articleTweetId: Long) =
        logNudgeResult(
            EventName.create("composition", "article_nudge", "", "result", "cancel"),
            url,
            articleTweetId,
            null
        )

    private fun logNudgeResult(
        eventNamespace: EventName,
        url: String,
        articleTweetId: Long,
        composingTweetId: Long?
    ) {
        val log: ClientEventLogBuilder<ClientEventLog> = ClientEventLog(eventNamespace)

        val item = ScribeItem()
        val articleInfo = RetweetDetails.Builder()
            .setRetweetingTweetId(articleTweetId)
            .build()
        item.url = url
        item.retweetDetails = articleInfo
        // Only the retweet outcomes pass an id. Fleet and cancel pass null, so id and item type
        // stay unset on their item.
        composingTweetId?.let {
            item.id = it
            item.itemType = 0
        }

        log.addScribeItem(item)
        AbstractLogHandler.getInstance().log(UserIdentifier.getCurrent(), log)
    }
}
