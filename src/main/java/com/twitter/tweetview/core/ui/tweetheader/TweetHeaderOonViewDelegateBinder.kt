/*
 * Binds the header for a tweet that may show a follow button.
 * TweetFollowVisibility.shouldShowFollowButton decides from the follow state, the promoted source
 * and the tweet, and that one answer drives both the last setHeader flag and the follow button's
 * visibility.
 */
package com.twitter.tweetview.core.ui.tweetheader

import android.content.res.Resources
import unnamed.PromotedTweet
import unnamed.Tweet2
import unnamed.TweetFollowVisibility
import unnamed.TweetHolder
import unnamed.TweetViewViewState

class TweetHeaderOonViewDelegateBinder(
        timestampPresenter: TweetHolder,
        resources: Resources,
        private val experiment: TweetFollowVisibility
) : TweetHeaderViewDelegateBinder(timestampPresenter, resources) {

    override fun bindHeader(
            followState: TweetViewViewState.FollowState,
            tweetSource: PromotedTweet?,
            tweet: Tweet2,
            viewDelegate: TweetHeaderViewDelegate,
            username: String,
            nullcastVerb: String?
    ) {

        // Both branches pass the same boolean to setHeader and to setFollowButtonVisible, so the
        // header flag and the button never disagree.
        if (experiment.shouldShowFollowButton(followState, tweetSource, tweet)) {
            viewDelegate.setHeader(tweet.userDisplayName, username, nullcastVerb, tweet.isLiked, tweet.isDisliked, true)
            viewDelegate.setFollowButtonVisible(true)
        } else {
            viewDelegate.setHeader(tweet.userDisplayName, username, nullcastVerb, tweet.isLiked, tweet.isDisliked, false)
            viewDelegate.setFollowButtonVisible(false)
        }
    }
}
