/*
 * Overrides only the header-details step of TweetHeaderViewDelegateBinder and inherits the rest of
 * its binding. It passes the display name, username, pinned text, like and dislike flags, and a
 * flag derived from the tweet's place to the delegate.
 */
package com.twitter.tweetview.core.ui.tweetheader

import android.content.res.Resources

import unnamed.TweetHolder
import unnamed.Tweet2
import unnamed.TweetViewViewState
import unnamed.PromotedTweet

class TweetHeaderE2EViewDelegateBinder(timestampPresenter: TweetHolder,
                                            resources: Resources) : TweetHeaderViewDelegateBinder(timestampPresenter, resources) {

    /**
     * The follow state and promoted-tweet arguments are not read by this override.
     */
    override fun bindHeaderDetails(followState: TweetViewViewState.FollowState,
                                   x: PromotedTweet?, tweet: Tweet2,
                                   viewDelegate: TweetHeaderViewDelegate, username: String,
                                   pinnedText: String?) {
        val name = tweet.userDisplayName
        val isLikedByMe = tweet.isLiked
        val isDislikedByMe = tweet.isDisliked
        // True only when a place exists and has content. A missing place gives false, so the
        // delegate receives true as the last argument; a place with content gives false.
        val isGeoTaggingDisabled = tweet.getPlace()?.hasContent() ?: false
        viewDelegate.bind(name, username, pinnedText, isLikedByMe, isDislikedByMe, !isGeoTaggingDisabled)
    }
}
