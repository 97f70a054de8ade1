package unnamed

/**
 * Used to differentiate if a tweet is an original, a reply, a retweet, or a quote tweet.
 */
public enum class TweetType {
    /**
     * Declaration order fixes each constant's ordinal.
     */
    OriginalTweet,
    Reply,
    Retweet,
    QuoteTweet
}
