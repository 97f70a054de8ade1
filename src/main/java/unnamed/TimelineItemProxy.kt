/*
 * Pairs an entity group id with a flag saying whether it is a tweet.
 */
package unnamed

data class TimelineItemProxy(
    val entityGroupId: String,
    val isTweet: Boolean
)
