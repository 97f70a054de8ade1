/*
 * Binds a tweet header for the gallery layout. It reuses the base header binding, then adds a
 * click stream: each header click is paired with the latest view state, and that state's
 * contextual tweet is reported to the optional listener as a media tap. bindHeader ignores the
 * follow state and the promoted source, and always passes true as the last setHeader flag.
 */
package com.twitter.tweetview.core.ui.tweetheader

import android.content.res.Resources
import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.CompositeDisposable
import unnamed.ConstantFunction
import unnamed.Disposable
import unnamed.PromotedTweet
import unnamed.Tweet2
import unnamed.TweetHolder
import unnamed.TweetInlineActionsListener
import unnamed.TweetUserClickEvent
import unnamed.TweetViewViewState
import unnamed.plusAssign

class TweetHeaderGalleryViewDelegateBinder(
    timestampPresenter: TweetHolder,
    resources: Resources,
    private val tweetViewClickListener: TweetInlineActionsListener?
) :
    TweetHeaderViewDelegateBinder(timestampPresenter, resources) {

    override fun bind(
        viewDelegate: TweetHeaderViewDelegate,
        viewModel: TweetViewViewModel
    ): Disposable {
        val compositeDisposable = CompositeDisposable()
        // The base subscriptions go into the same composite, so disposing the returned Disposable
        // ends them along with the click stream.
        compositeDisposable += super.bind(viewDelegate, viewModel)

        // Because of withLatestFrom, clicks made before the view state first emits are dropped.
        // tweetFromState discards the click value and keeps only the state's contextual tweet.
        compositeDisposable += viewDelegate.observeClick()
            .withLatestFrom(viewModel.observeViewState(), this::tweetFromState)
            .subscribe { this.onTweetClick(it) }

        return compositeDisposable
    }

    override fun bindHeader(
        followState: TweetViewViewState.FollowState,
        tweetSource: PromotedTweet?,
        tweet: Tweet2,
        viewDelegate: TweetHeaderViewDelegate,
        username: String,
        nullcastVerb: String?
    ) {
        viewDelegate.setHeader(
            tweet.userDisplayName,
            username,
            nullcastVerb,
            tweet.isLiked,
            tweet.isDisliked,
            true
        )
    }

    private fun tweetFromState(ignored: ConstantFunction, viewState: TweetViewViewState): Tweet2 {
        return viewState.contextualTweet
    }

    private fun onTweetClick(tweet: Tweet2) {
        // With a null listener the click is ignored. Here fromTweet gets false as its second
        // argument, while the user-image binders pass true.
        tweetViewClickListener?.onMediaTapped(TweetUserClickEvent.fromTweet(tweet, false))
    }

}
