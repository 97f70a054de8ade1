/*
 * Inflates the conversation controls stub once a view state needs it. It uses the same position
 * and reply-restriction test as the controls binder but skips the source checks.
 */
package com.twitter.tweetview.core.ui.conversationcontrols

import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.Disposable
import unnamed.Schedulers
import unnamed.TweetAction
import unnamed.TweetLimitedActions
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder
import unnamed.ViewStubHolder

class ConversationControlsViewStubDelegateBinder(private val tweetEngagementConfigFactory: TweetLimitedActions.Factory)
    : ViewModelBinder<ViewStubHolder, TweetViewViewModel> {

    override fun bind(viewDelegate: ViewStubHolder, viewModel: TweetViewViewModel): Disposable {
        return viewModel.observeViewState()
                .filter { shouldInflate(it) }
                .take(1)
                .subscribeOn(Schedulers.mainThread())
                .subscribe { inflateStub(viewDelegate, it) }
    }


    private fun shouldInflate(it: TweetViewViewState): Boolean {
        return it.contextualTweet.data.position != null && !tweetEngagementConfigFactory.create(it.contextualTweet).canPerform(TweetAction.Reply)
    }

    private fun inflateStub(viewDelegate: ViewStubHolder, viewState: TweetViewViewState) {
        viewDelegate.inflateStub()
    }
}
