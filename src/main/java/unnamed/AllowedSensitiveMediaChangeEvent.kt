/*
 * An event saying whether sensitive media is allowed for the tweet with this id.
 */
package unnamed

data class AllowedSensitiveMediaChangeEvent(val tweetId: Long, val allowed: Boolean) : Event
