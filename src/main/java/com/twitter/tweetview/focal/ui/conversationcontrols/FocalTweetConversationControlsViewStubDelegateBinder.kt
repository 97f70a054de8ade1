/*
 * Inflates the conversation controls view stub at most once, on the first view state whose tweet
 * has a position. States before that do nothing, and take(1) ends the subscription after
 * inflating.
 */
package com.twitter.tweetview.focal.ui.conversationcontrols

import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.Disposable
import unnamed.Schedulers2
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder
import unnamed.ViewStubHolder

internal class FocalTweetConversationControlsViewStubDelegateBinder
constructor() : ViewModelBinder<ViewStubHolder, TweetViewViewModel> {

    override fun bind(viewDelegate: ViewStubHolder, viewModel: TweetViewViewModel): Disposable {
        return viewModel.observeViewState()
            .filter { it.hasConversationControls }
            .take(1)
            .subscribeOn(Schedulers2.mainThread())
            .subscribe { inflateViewDelegate(viewDelegate, it) }
    }

    // This is the same null-position test the controls binder in this package uses, so the stub is
    // inflated for exactly the states in which that binder makes the row visible.
    private val TweetViewViewState.hasConversationControls: Boolean
        get() = (contextualTweet.data.position != null)

    private fun inflateViewDelegate(viewDelegate: ViewStubHolder, viewState: TweetViewViewState) {
        viewDelegate.inflateStub()
    }
}
