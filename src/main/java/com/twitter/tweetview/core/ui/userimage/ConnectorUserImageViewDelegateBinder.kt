/*
 * Binds the profile image for social context. On each view state the image is either shown, with a
 * rounded overlay, loaded from the contextual tweet and wired to report taps, or hidden. The
 * per-state tap subscription is kept in a child composite that is cleared before each new state is
 * bound.
 */
package com.twitter.tweetview.core.ui.userimage

import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.CompositeDisposable
import unnamed.ConstantFunction
import unnamed.Disposable
import unnamed.ProfileImageController
import unnamed.Schedulers2
import unnamed.Tweet2
import unnamed.TweetInlineActionsListener
import unnamed.TweetUserClickEvent
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder

class ConnectorUserImageViewDelegateBinder(private val tweetViewClickListener: TweetInlineActionsListener?) :
    ViewModelBinder<ProfileImageController, TweetViewViewModel> {

    override fun bind(
        viewDelegate: ProfileImageController,
        viewModel: TweetViewViewModel
    ): Disposable {
        val compositeDisposable = CompositeDisposable()
        val stateDisposable = CompositeDisposable()
        // The child composite sits inside the returned one, so disposing the result also ends any
        // per-state tap subscription.
        compositeDisposable.add(stateDisposable)

        // Every emitted state rebinds. Subscriptions made in bindState go into a child composite
        // that is cleared on each state, and disposing the returned Disposable ends them too.
        compositeDisposable.add(
            viewModel.observeViewState()
                .subscribeOn(Schedulers2.immediate())
                .subscribe { viewState ->
                    stateDisposable.clear()
                    onStateChanged(viewDelegate, stateDisposable, viewState)
                }
        )

        return compositeDisposable
    }

    private fun onStateChanged(
        viewDelegate: ProfileImageController,
        compositeDisposable: CompositeDisposable,
        viewState: TweetViewViewState
    ) {
        bindState(viewDelegate, viewState, compositeDisposable)
    }

    private fun onAvatarTapped(tweet: Tweet2, ignored: ConstantFunction) {
        notifyTweetClick(tweet)
    }

    private fun notifyTweetClick(tweet: Tweet2) {
        tweetViewClickListener?.onMediaTapped(TweetUserClickEvent.fromTweet(tweet, true))
    }

    private fun bindState(
        viewDelegate: ProfileImageController,
        viewState: TweetViewViewState,
        compositeDisposable: CompositeDisposable
    ) {
        val tweet = viewState.contextualTweet
        if (viewState.shouldShowSocialContext()) {
            viewDelegate.setImageVisible(true)
            viewDelegate.setRoundedOverlay(true)

            // The image is loaded from the tweet's secondaryText, rawId and isVerified, with false
            // as the last argument.
            viewDelegate.loadImage(tweet.secondaryText, tweet.rawId, tweet.isVerified, false)

            // Emissions from observeImpressions are treated as avatar taps for the tweet captured
            // from this state. Because clear() runs before each rebind, taps are never reported
            // twice or for a stale tweet.
            compositeDisposable.add(
                viewDelegate.observeImpressions()
                    .subscribe { onAvatarTapped(tweet, it) }
            )
        } else {
            // The hidden branch adds no tap subscription, so taps after this state are not
            // reported.
            viewDelegate.setImageVisible(false)
        }
    }
}
