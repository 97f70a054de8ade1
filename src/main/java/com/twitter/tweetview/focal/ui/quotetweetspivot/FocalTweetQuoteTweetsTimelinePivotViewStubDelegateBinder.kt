/*
 * Inflates the quote tweets pivot stub once, on the first view state that is non-compliant and has
 * a promoted tweet source. take(1) completes the subscription after that.
 */
package com.twitter.tweetview.focal.ui.quotetweetspivot

import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.Disposable
import unnamed.Schedulers2
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder
import unnamed.ViewStubHolder

internal class FocalTweetQuoteTweetsTimelinePivotViewStubDelegateBinder
constructor() : ViewModelBinder<ViewStubHolder, TweetViewViewModel> {

    override fun bind(viewDelegate: ViewStubHolder, viewModel: TweetViewViewModel): Disposable {
        return viewModel.observeViewState()
            .filter { it.hasQuoteTweets }
            .take(1)
            .subscribeOn(Schedulers2.background())
            .subscribe { inflateViewDelegate(viewDelegate, it) }
    }

    // This is the same test the pivot binder uses for visibility, so the stub is inflated only for
    // states in which that binder shows the pivot.
    private val TweetViewViewState.hasQuoteTweets: Boolean
        get() = (isNonCompliant && tweetSource?.promotion != null)

    private fun inflateViewDelegate(viewDelegate: ViewStubHolder, viewState: TweetViewViewState) {
        viewDelegate.inflateStub()
    }
}
