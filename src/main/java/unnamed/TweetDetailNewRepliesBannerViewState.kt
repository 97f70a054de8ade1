/*
 * Holds the new-replies count and the optional tweet for the banner.
 */
package unnamed

data class TweetDetailNewRepliesBannerViewState(
        val replyCount: Int,
        val tweet: Tweet?
) : ViewState {

}
