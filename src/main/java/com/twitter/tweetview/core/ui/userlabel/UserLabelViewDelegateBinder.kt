/*
 * Shows or hides a tweet's highlighted user label and forwards label clicks to the inline actions
 * listener. Each view state is reduced to its tweet and handled on the main thread. The inner
 * click set is shared across emissions, and bindTweet empties it on every emission before deciding
 * what to show. Because it sits inside the returned composite, disposing the result also ends
 * click handling.
 */
package com.twitter.tweetview.core.ui.userlabel

import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.BadgeFeatures
import unnamed.BadgeLabel
import unnamed.CompositeDisposable
import unnamed.ContextualTweet
import unnamed.Disposable
import unnamed.Schedulers2
import unnamed.TweetInlineActionsListener
import unnamed.TweetViewViewState
import unnamed.UserLabelPresenter
import unnamed.ViewModelBinder

class UserLabelViewDelegateBinder(
    private val tweetViewClickListener: TweetInlineActionsListener?
) : ViewModelBinder<UserLabelPresenter, TweetViewViewModel> {

    override fun bind(
        viewDelegate: UserLabelPresenter,
        viewModel: TweetViewViewModel
    ): Disposable {
        // Holds at most one label-click subscription at a time; it is cleared and refilled per
        // tweet.
        val clickDisposables = CompositeDisposable()
        return CompositeDisposable().apply {
            add(clickDisposables)
            add(
                viewModel.observeViewState()
                    .map(TweetViewViewState::tweet)
                    .observeOn(Schedulers2.mainThread())
                    .subscribe { tweet ->
                        bindTweet(viewDelegate, tweet, clickDisposables)
                    }
            )
        }
    }

    private fun bindTweet(
        viewDelegate: UserLabelPresenter,
        tweet: ContextualTweet,
        target: CompositeDisposable
    ) {
        val label = tweet.highlightedUserLabel
        // Clearing comes before the visibility check, so a tweet whose label is hidden leaves no
        // click subscription from an earlier tweet.
        target.clear()
        // gated labels are only shown when the badge feature is enabled
        if (label != null && label.isDisplayable && (!label.isFeatureGated || BadgeFeatures.isEnabled())) {
            viewDelegate.setLabelVisible(true)
            viewDelegate.bindLabel(tweet.highlightedUserLabel!!)
            // Each emission replaces the previous click subscription. It also ends when the
            // returned disposable is disposed.
            target.add(viewDelegate.observeLabelClicks().subscribe {
                // Captures this tweet and label, so a click reports the tweet that was bound when
                // it was subscribed.
                notifyUserLabelClick(tweet, label)
            })
        } else {
            viewDelegate.setLabelVisible(false)
        }
    }

    private fun notifyUserLabelClick(tweet: ContextualTweet, label: BadgeLabel) {
        tweetViewClickListener?.onUserLabelClicked(tweet, label)
    }
}
