/*
 * Sets the focal tweet stub to text-selection or default mode on every view state, based on two
 * feature switches and whether the tweet has entities.
 */
package com.twitter.tweetview.focal.ui

import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.Disposable
import unnamed.FeatureSwitches
import unnamed.FocalStubState
import unnamed.FocalTweetStubViewDelegate
import unnamed.Schedulers2
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder

class FocalTweetViewStubDelegateBinder : ViewModelBinder<FocalTweetStubViewDelegate, TweetViewViewModel> {
    override fun bind(viewDelegate: FocalTweetStubViewDelegate, viewModel: TweetViewViewModel): Disposable {
        return viewModel.observeViewState()
                .subscribeOn(Schedulers2.mainThread())
                .subscribe { viewState ->
                    applyTextSelectionStub(viewDelegate, viewState)
                }
    }

    private fun applyTextSelectionStub(viewDelegate: FocalTweetStubViewDelegate, viewState: TweetViewViewState) {
        // Example: text selection on and interactive text off gives TEXT_SELECTION. With both on,
        // TEXT_SELECTION comes only when the tweet has no entity entries. With text selection off,
        // the result is always DEFAULT.
        if (isFeatureEnabled("android_tweet_detail_text_selection_enabled") &&
                (!isFeatureEnabled("interactive_text_enabled") || viewState.tweet.entitiesHolder.entries.isEmpty())) {
            viewDelegate.setStubState(FocalStubState.TEXT_SELECTION)
        } else {
            viewDelegate.setStubState(FocalStubState.DEFAULT)
        }
    }

    /**
     * The switch is read from the shared instance on each call, not cached, so each view state
     * sees its current value.
     */
    private fun isFeatureEnabled(featureSwitch: String): Boolean {
        return FeatureSwitches.instance().isEnabled(featureSwitch)
    }
}
