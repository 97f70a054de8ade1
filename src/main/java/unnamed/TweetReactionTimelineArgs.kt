/*
 * Pairs a tweet id with its owner as a value: two instances are equal when both fields match, and
 * the hash is 31 times the id's hash plus the owner's hash.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class TweetReactionTimelineArgs(
    val tweetId: Long,
    val owner: UserIdentifier
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TweetReactionTimelineArgs) return false

        if (tweetId != other.tweetId) return false
        if (owner != other.owner) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tweetId.hashCode()
        result = 31 * result + owner.hashCode()
        return result
    }

    override fun toString(): String {
        return "TweetReactionTimelineRequestArgs(tweetId=$tweetId, owner=$owner)"
    }
}
