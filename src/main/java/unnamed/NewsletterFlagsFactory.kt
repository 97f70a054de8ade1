/*
 * Builds NewsletterFlags from an optional tweet. With no tweet, both like flags stay UNDEFINED and
 * the author flag stays false. Otherwise each like flag becomes TRUE or FALSE from isFlag1 or
 * isFlag2 applied to the tweet's likeCount. The author flag is true only when rawId equals the
 * given author ID.
 */
package unnamed

internal class NewsletterFlagsFactory(
    private val tweet: Tweet?
) {
    fun buildNewsletterFlags(newsletterAuthorTwitterUserID: Long?): NewsletterFlags {
        var isLikeFlag1Set = FlagValue.UNDEFINED
        var isLikeFlag2Set = FlagValue.UNDEFINED
        var isTweetingUserTheNewsletterAuthor = false
        tweet?.let {
            isLikeFlag1Set = if (isFlag1(it.likeCount)) FlagValue.TRUE else FlagValue.FALSE
            isLikeFlag2Set = if (isFlag2(it.likeCount)) FlagValue.TRUE else FlagValue.FALSE
            val tweetingUserTwitterUserID = it.rawId
            // A null author ID makes the let return null, and null == true is false.
            isTweetingUserTheNewsletterAuthor =
                newsletterAuthorTwitterUserID?.let { tweetingUserTwitterUserID == newsletterAuthorTwitterUserID } == true
        }
        val newsletterFlags = NewsletterFlags(
            isLikeFlag1Set,
            isLikeFlag2Set,
            isTweetingUserTheNewsletterAuthor
        )
        return newsletterFlags
    }

}
