/*
 * Keeps the heads-up container's visibility in step with the focal tweet's view state. Each
 * emitted state goes through the conversation safety policy with the tweet's moderation and
 * position, and the result shows or hides the container.
 */
package com.twitter.tweetview.focal.ui.headsup

import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.CompositeDisposable
import unnamed.ConversationSafetyPolicy
import unnamed.ContainerViewWrapper
import unnamed.Disposable
import unnamed.Schedulers2
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder

class FocalTweetHeadsUpViewDelegateBinder
constructor() : ViewModelBinder<ContainerViewWrapper, TweetViewViewModel> {

    override fun bind(viewDelegate: ContainerViewWrapper, viewModel: TweetViewViewModel): Disposable {
        return CompositeDisposable(
            viewModel.observeViewState()
                .subscribeOn(Schedulers2.background())
                .subscribe { updateHeadsUp(viewDelegate, it) },
        )
    }

    private fun updateHeadsUp(viewDelegate: ContainerViewWrapper, viewState: TweetViewViewState) {
        // Every emission sets visibility again, even when the result has not changed.
        viewDelegate.setVisible(
            ConversationSafetyPolicy.shouldShow(viewState.contextualTweet.moderation, viewState.contextualTweet.data.position),
        )
    }
}
