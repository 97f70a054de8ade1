package unnamed

/**
 * Maps one liked Tweet2 to its list of ActionSheetItem2 entries.
 */
interface LikedTweetMapper {

    /**
     * Get a list of [ActionSheetItem2]s for a liked tweet.
     *
     * @param likedTweet The tweet being liked
     */
    fun getTweetsForLike(likedTweet: Tweet2): List<ActionSheetItem2>

}
