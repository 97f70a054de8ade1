/*
 * Exposes the annotation and geo of a possibly null Tweet2; both are null when the tweet is.
 */
package unnamed

open class ContextualTweetHolder(private val contextualTweet: Tweet2?) {

    val user: TweetAttachedTopicFollowPrompt? = contextualTweet?.annotation

    val tweetMetadata: GeoData? = contextualTweet?.geo
}
