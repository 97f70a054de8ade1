/*
 * Shows or hides the promoted badge dot, recomputing its visibility from scratch on every view
 * state the view model emits.
 */
package com.twitter.tweetview.focal.ui.badge

import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.AppSchedulers
import unnamed.CompositeDisposable
import unnamed.Disposable
import unnamed.PromotedBadgeDotViewDelegate
import unnamed.PromotedTweetBadges
import unnamed.ViewModelBinder

class PromotedBadgeDotDelegateBinder :
    ViewModelBinder<PromotedBadgeDotViewDelegate, TweetViewViewModel> {

    override fun bind(
        viewDelegate: PromotedBadgeDotViewDelegate,
        viewModel: TweetViewViewModel
    ): Disposable {
        val disposables = CompositeDisposable()
        // The dot is visible only when all four checks pass: the global dot flag, the state's
        // promoted badge, social-context info present, and no social context. For example, a tweet
        // that has both social-context info and a social context keeps the dot hidden.
        disposables.add(
            viewModel
                .observeViewState()
                .subscribeOn(AppSchedulers.mainThread())
                .subscribe { state ->
                    viewDelegate.setVisible(
                        PromotedTweetBadges.isBadgeDotEnabled &&
                            state.isPromotedBadgeEnabled() &&
                            state.tweet.hasSocialContextInfo() &&
                            !state.tweet.hasSocialContext()
                    )
                }
        )

        return disposables
    }
}
