package unnamed

/**
 * Returns the [ActionSheetItem2]s for a replied tweet.
 */
interface RepliedTweetSource {

    /**
     * Returns a plain list synchronously for the given replied tweet.
     */
    fun findReplies(
        repliedTweet: Tweet2
    ): List<ActionSheetItem2>
}
