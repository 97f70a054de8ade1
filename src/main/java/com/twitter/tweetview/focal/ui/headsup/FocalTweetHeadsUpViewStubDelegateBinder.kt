/*
 * Inflates the heads-up view stub the first time a view state passes the conversation safety
 * policy. It logs a heads-up impression for that same state before inflating.
 */
package com.twitter.tweetview.focal.ui.headsup

import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.ConversationSafetyPolicy
import unnamed.Disposable
import unnamed.HeadsUpClientEventFunction
import unnamed.Schedulers2
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder
import unnamed.ViewStubHolder

internal class FocalTweetHeadsUpViewStubDelegateBinder
constructor(
    private val clientEventFunction: HeadsUpClientEventFunction
) : ViewModelBinder<ViewStubHolder, TweetViewViewModel> {

    override fun bind(viewDelegate: ViewStubHolder, viewModel: TweetViewViewModel): Disposable {
        // doOnNext runs after filter, so an impression is logged only for the first state that
        // shows the heads-up. take(1) then completes the stream, which stops both logging and
        // inflation.
        return viewModel.observeViewState()
            .filter { it.shouldShowHeadsUp }
            .doOnNext { logHeadsUpImpression(it) }
            .take(1)
            .subscribeOn(Schedulers2.background())
            .subscribe { inflateViewDelegate(viewDelegate, it) }
    }

    // This is the same check as the heads-up container binder, using the tweet's moderation and
    // position, so the stub is inflated for the states in which that binder shows the container.
    private val TweetViewViewState.shouldShowHeadsUp: Boolean
        get() = ConversationSafetyPolicy.shouldShow(contextualTweet.moderation, contextualTweet.data.position)

    private fun inflateViewDelegate(viewDelegate: ViewStubHolder, viewState: TweetViewViewState) {
        viewDelegate.inflateStub()
    }

    // The log receives the moderation and position that passed the check, together with the whole
    // tweet.
    private fun logHeadsUpImpression(viewState: TweetViewViewState) {
        clientEventFunction.log(
            viewState.contextualTweet.moderation, viewState.contextualTweet.data.position, viewState.contextualTweet
        )
    }
}
