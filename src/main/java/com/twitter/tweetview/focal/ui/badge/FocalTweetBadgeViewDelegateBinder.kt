/*
 * Extends the core badge binder so the focal tweet's badge reacts to clicks and uses
 * focal-specific text. bind merges the superclass subscription and a click subscription into one
 * CompositeDisposable, so disposing the result ends both. Each click reads the view model's
 * current state, logs a promoted footer event if the tweet has a social context, then forwards a
 * user click event to onMediaTapped.
 */
package com.twitter.tweetview.focal.ui.badge

import android.content.res.Resources
import com.twitter.tweetview.core.TweetViewViewModel
import com.twitter.tweetview.core.ui.badge.BadgeViewDelegateBinder
import unnamed.Analytics
import unnamed.BadgeViewDelegate
import unnamed.CardEventType
import unnamed.CompositeDisposable
import unnamed.Disposable
import unnamed.PromotedEvent
import unnamed.PromotedTweetBadges
import unnamed.PromotedTweetInfo
import unnamed.Tweet
import unnamed.TweetInlineActionsListener
import unnamed.TweetUserClickEvent

class FocalTweetBadgeViewDelegateBinder(
    private val resources: Resources,
    private val tweetViewClickListener: TweetInlineActionsListener,
    private val userEventReporter: Analytics
) : BadgeViewDelegateBinder(resources) {
    override fun bind(
        viewDelegate: BadgeViewDelegate,
        viewModel: TweetViewViewModel
    ): Disposable {
        val disposables = CompositeDisposable().apply {
            addAll(
                super.bind(viewDelegate, viewModel),
                viewDelegate
                    .clicks
                    .subscribe {
                        // viewState can be null, for example before any state exists, and a click
                        // then does nothing.
                        viewModel.viewState?.let {
                            bindTweet(it.tweet)
                        }
                    }
            )
        }

        return disposables
    }

    /**
     * Both boolean arguments are false for the focal view, and the string lookup uses the
     * constructor's resources.
     */
    override fun getBadgeText(tweet: Tweet): String {
        return PromotedTweetBadges.getPromotedTweetBadgeString(tweet, resources, false, false)
    }

    private fun bindTweet(tweet: Tweet) {
        reportPromotedFooter(tweet.socialContext)
        // The click is forwarded even when no promoted event was logged, with false as the second
        // argument to fromTweet.
        tweetViewClickListener.onMediaTapped(TweetUserClickEvent.fromTweet(tweet, false))
    }

    private fun reportPromotedFooter(socialContextInfo: PromotedTweetInfo?) {
        // A null social context skips logging without error.
        socialContextInfo?.let {
            userEventReporter.log(
                PromotedEvent
                    .builderFromTweet(CardEventType.FOOTER_PROFILE, it)
                    .toLogString()
            )
        }
    }
}
