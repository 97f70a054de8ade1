/*
 * For every view state, tells the composite header delegate whether the tweet has an accepted
 * response. It uses one main-thread subscription, returned inside a CompositeDisposable.
 */
package com.twitter.tweetview.core.ui.tweetheader

import com.twitter.tweetview.core.TweetViewViewModel

import io.reactivex.disposables.CompositeDisposable
import unnamed.CompositeHeaderViewDelegate
import unnamed.Schedulers2
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder
import unnamed.hasAcceptedResponse
import io.reactivex.disposables.Disposable

class TweetCompositeHeaderViewDelegateBinder : ViewModelBinder<CompositeHeaderViewDelegate, TweetViewViewModel> {

    override fun bind(viewDelegate: CompositeHeaderViewDelegate, viewModel: TweetViewViewModel): Disposable {
        val disposables = CompositeDisposable()
        disposables.addAll(
                viewModel.observeViewState().subscribeOn(Schedulers2.mainThread())
                        .subscribe { bindCompositeHeader(viewDelegate, it) }
        )
        return disposables
    }

    /**
     * The delegate receives only the boolean from the tweet; no other view-state field is used.
     */
    private fun bindCompositeHeader(viewDelegate: CompositeHeaderViewDelegate,
                                    qh: TweetViewViewState) {
        viewDelegate.bindHeader(qh.tweet.hasAcceptedResponse())
    }
}
