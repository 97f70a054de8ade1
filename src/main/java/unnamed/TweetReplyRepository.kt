package unnamed

/**
 * A replied-to tweet is a Long id while a space is a String id.
 */
interface TweetReplyRepository {
    fun replyToTweet(
        tweetId: String,
        repliedTweetId: Long,
    ): u100<ConstantFunction>

    fun replyToSpace(
        tweetId: String,
        spaceId: String,
    ): u100<ConstantFunction>
}
