/*
 * Immutable value pairing a promoted tweet with the timestamp at which it became visible.
 */
package unnamed

data class VisibleTweetData(
    private val tweetTimelineItem: PromotedTweet,
    private val visibleTweetStartTimestamp: Long
) {
    fun getTweetTimelineItem(): PromotedTweet {
        return tweetTimelineItem
    }

    fun getVisibleTweetStartTimestamp(): Long {
        return visibleTweetStartTimestamp
    }
}
