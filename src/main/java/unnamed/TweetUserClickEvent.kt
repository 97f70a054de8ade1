/*
 * Describes a click on a user inside a tweet: the wrapped tweet, whether the avatar was the
 * target, and the id and name of the user to open. The private constructor forces callers through
 * the two factories.
 */
package unnamed

class TweetUserClickEvent private constructor(
    tweet: Tweet,
    val isAvatarClicked: Boolean,
    val userId: Long,
    val userName: String?
) : ContentHolder2<Tweet>(tweet) {

    val tweetId: Long
        get() = model.id

    companion object {
        fun fromTweet(tweet: Tweet, isAvatarClicked: Boolean): TweetUserClickEvent =
            TweetUserClickEvent(tweet, isAvatarClicked, tweet.userId, tweet.userName)

        /**
         * Uses the author from the reply feedback when there is one, otherwise the tweet's userId.
         * In that fallback case the name stays null rather than taking tweet.userName.
         */
        fun fromTweetAuthor(tweet: Tweet, isAvatarClicked: Boolean): TweetUserClickEvent =
            TweetUserClickEvent(
                tweet,
                isAvatarClicked,
                tweet.extractReplyFeedback()?.author?.userId ?: tweet.userId,
                tweet.extractReplyFeedback()?.author?.username
            )
    }
}
