/*
 * Async reply calls keyed by a tweet id, aimed at a tweet or a space.
 */
package unnamed

import io.reactivex.Single

interface TweetReplyRepository {
    fun replyToTweet(
        tweetId: String,
        repliedTweetId: Long,
    ): Single<ConstantFunction>

    fun replyToSpace(
        tweetId: String,
        spaceId: String,
    ): Single<ConstantFunction>
}
