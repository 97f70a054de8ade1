/*
 * Binds an author header view to a tweet view model. Whenever the view state's contextual tweet
 * changes, the view gets the tweet's user display name, its display name with an at prefix, and
 * its liked and disliked flags. Taps on the name or the username are passed to an optional
 * listener. Both subscriptions sit in one CompositeDisposable that bind returns, so disposing it
 * stops view updates and click forwarding together.
 */
package com.twitter.explore.immersive.ui.tweetheader

import com.twitter.tweetview.core.TweetViewViewModel
import io.reactivex.Observable
import unnamed.AuthorViewHolder
import unnamed.CompositeDisposable
import unnamed.Disposable
import unnamed.Schedulers2
import unnamed.Tweet2
import unnamed.TweetInlineActionsListener
import unnamed.TweetUserClickEvent
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder
import unnamed.addAtPrefix

class ImmersiveTweetHeaderViewDelegateBinder(
    private val tweetViewClickListener: TweetInlineActionsListener?
) : ViewModelBinder<AuthorViewHolder, TweetViewViewModel> {

    override fun bind(
        viewDelegate: AuthorViewHolder,
        viewModel: TweetViewViewModel
    ): Disposable {
        val d = CompositeDisposable()
        // distinctUntilChanged skips rebinding when a new view state carries a tweet equal to the
        // one last bound. The tweet is taken from the state off the main thread, and the view is
        // updated on the main thread.
        d.add(
            viewModel.observeViewState()
                .subscribeOn(Schedulers2.computation())
                .map { viewState: TweetViewViewState -> extractTweet(viewState) }
                .distinctUntilChanged()
                .observeOn(Schedulers2.main())
                .subscribe { tweet: Tweet2 -> bindTweet(viewDelegate, tweet) }
        )

        // Clicks on either the name or the username report the current tweet
        d.add(
            Observable.merge(
                viewDelegate.observeNameClicks(),
                viewDelegate.observeUsernameClicks()
            )
                .withLatestFrom(viewModel.observeViewState()) {
                        // The click value itself is ignored. withLatestFrom emits only after the
                        // view state has emitted at least once, so clicks before the first state
                        // are dropped.
                        _, viewState: TweetViewViewState ->
                    extractTweet(viewState)
                }
                .subscribeOn(Schedulers2.main())
                .subscribe { tweet: Tweet2 ->
                    notifyTweetClicked(tweet)
                }
        )
        return d
    }

    private fun extractTweet(viewState: TweetViewViewState): Tweet2 {
        return viewState.contextualTweet
    }

    private fun bindTweet(viewDelegate: AuthorViewHolder, it: Tweet2) {
        viewDelegate.bindAuthor(
            it.userDisplayName,
            it.displayName.addAtPrefix(),
            it.isLiked,
            it.isDisliked
        )
    }

    /**
     * With no listener a click does nothing. Otherwise the tweet is wrapped in an event with
     * available set to false and reported through onMediaTapped.
     */
    private fun notifyTweetClicked(it: Tweet2) {
        tweetViewClickListener?.onMediaTapped(
            TweetUserClickEvent.fromTweet(
                it,
                available = false
            )
        )
    }
}
