/*
 * Overrides only the shared reply-context binder's visibility rule for the focal tweet;
 * construction and everything else are inherited unchanged.
 */
package com.twitter.tweetview.focal.ui.replycontext

import android.content.res.Resources
import com.twitter.tweetview.core.ui.replycontext.ReplyContextViewDelegateBinder
import com.twitter.util.user.UserIdentifier
import unnamed.DispatcherHolder
import unnamed.Tweet2
import unnamed.TweetInlineActionsListener
import unnamed.TweetPolicy

class FocalTweetReplyContextViewDelegateBinder(
    tweetViewClickListener: TweetInlineActionsListener,
    resources: Resources,
    owner: UserIdentifier,
) : ReplyContextViewDelegateBinder(tweetViewClickListener, resources, owner) {

    /**
     * All three must hold: hasRankedPosition, an inactive format, and either no reply target or a
     * target count other than one. For example, a count of 2 shows the context and a count of 1
     * hides it.
     */
    override fun shouldShowReplyContext(tweet: Tweet2, format: DispatcherHolder) =
        tweet.hasRankedPosition() &&
            !format.isActive &&
            (!TweetPolicy.hasReplyTarget(tweet) || TweetPolicy.getReplyTargetCount(tweet) != 1)
}
