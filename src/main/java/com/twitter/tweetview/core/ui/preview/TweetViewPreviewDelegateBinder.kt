/*
 * Puts the tweet detail callback into preview mode whenever the view state's tweet has a scheduled
 * time, re-evaluating on every emitted state.
 */
package com.twitter.tweetview.core.ui.preview

import com.twitter.tweetview.core.TweetViewViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.TweetDetailCallback
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder
import io.reactivex.disposables.Disposable

/** Updates the tweet view preview mode. **/
internal class TweetViewPreviewDelegateBinder :
    ViewModelBinder<TweetDetailCallback, TweetViewViewModel> {

    override fun bind(
        viewDelegate: TweetDetailCallback,
        viewModel: TweetViewViewModel
    ): Disposable {
        return viewModel.observeViewState()
            .map { it.extractIsPreview() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { viewDelegate.bindIsPreview(it) }
    }

    /**
     * A tweet counts as a preview exactly when hasScheduledAt is true; no other field of the state
     * is consulted.
     */
    private fun TweetViewViewState.extractIsPreview(): Boolean {
        return tweet.hasScheduledAt
    }

    private fun TweetDetailCallback.bindIsPreview(isPreview: Boolean) {
        setIsPreview(isPreview)
    }
}
