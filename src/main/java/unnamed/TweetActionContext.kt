/*
 * Carries a tweet, optional scribe details and the action source.
 */
package unnamed

open class TweetActionContext(
    val tweet: Tweet2,
    val scribeItem: JsonObjectWriter?,
    val scribeEventAction: String?,
    val scribeElement: String?,
    val actionSource: TweetActionSource
)
