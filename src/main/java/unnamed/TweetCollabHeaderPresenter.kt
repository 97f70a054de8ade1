/*
 * Fills a collaboration tweet header view. bindTweet sets the author and collaborator names and
 * badges, taking the collaborator from the tweet's accepted response, then formats the timestamp.
 * badgeDrawable picks at most one tinted badge. canShowHeader requires both an accepted response
 * and an enabled feature flag.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.twitter.tweetview.core.ui.tweetheader.TweetCollabHeaderView

class TweetCollabHeaderPresenter(
    private val view: TweetCollabHeaderView,
    private val resourceProvider: ResourceProvider
) : ViewHost2<TweetCollabHeaderView> {

    /**
     * Verified takes priority over protected, so with both true only the verified badge comes
     * back. A null flag counts as false, and a missing drawable yields null.
     */
    private fun badgeDrawable(isVerified: Boolean?, isProtected: Boolean?): Drawable? {
        return when {
            isVerified == true -> {
                resourceProvider
                    .getDrawable(ActionStringIds.verifiedBadge)
                    ?.apply {
                        val tintColor = resourceProvider.getColorFromAttr(AttrResources.verifiedBadgeTint
                        )
                        setTint(tintColor)
                    }
            }
            isProtected == true -> {
                resourceProvider
                    .getDrawable(ActionStringIds.protectedBadge)
                    ?.apply {
                        val tintColor = resourceProvider.getColorFromAttr(AttrResources.protectedBadgeTint
                        )
                        setTint(tintColor)
                    }
            }
            else -> null
        }
    }

    fun bindTweet(tweet: Tweet2, approxTime: String? = null) {
        val collab = tweet
            .findAcceptedResponseOf()
            ?.collaborator

        view.authorName = tweet.userDisplayName
        view.authorBadge = badgeDrawable(tweet.isLiked, tweet.isDisliked)

        // With no accepted response, collab is null, so both the collaborator badge and the
        // collaborator name are set to null.
        view.collaboratorBadge = badgeDrawable(collab?.verified, collab?.isProtected)
        view.collaboratorName = collab?.name

        bindTimestamp(approxTime)
    }

    /**
     * bindTweet also calls this, and it can refresh the timestamp on its own without rebinding
     * names or badges.
     */
    fun bindTimestamp(approxTime: String?) {
        view.timestamp = TimestampFormatter.format(view.isRtl, approxTime, true)
    }

    fun setTimestampColor(colorRes: Int) {
        view.timestampColor = colorRes
    }

    fun canShowHeader(tweet: Tweet2): Boolean = tweet.hasAcceptedResponse() && CreatorsCollabFlags.isCollabConsumeEnabled
}
