/*
 * Serializable navigation arguments naming a tweet and two lists of user IDs.
 */
package com.twitter.navigation.timeline

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
data class ReplyContextTimelineHostArgs(
    val tweetId: Long,
    val replyingToUserIds: List<Long>,
    val unmentionedUserIds: List<Long>
) : NavigationArgs {
    /**
     * Decimal text of tweetId, e.g. 42 gives "42"; it has no backing field, so it is not
     * serialized.
     */
    val tweetIdString: String
        get() = tweetId.toString()
}
