/*
 * Chooses the header stub's layout once per bind from the first view state. ALTERNATE wins
 * whenever collab consume is enabled. Otherwise FOLLOW is used when the stub-layout rule holds,
 * and DEFAULT when it does not.
 */
package com.twitter.tweetview.core.ui.tweetheader

import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.CreatorsCollabFlags
import unnamed.Disposable
import unnamed.FeatureSwitches
import unnamed.FollowButtonExperiment
import unnamed.LabelStyle
import unnamed.PromotedTweet
import unnamed.Schedulers2
import unnamed.TweetHeaderViewStub
import unnamed.TweetTypeChecker
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder

class TweetHeaderViewStubDelegateBinder : ViewModelBinder<TweetHeaderViewStub, TweetViewViewModel> {

    override fun bind(
            viewDelegate: TweetHeaderViewStub,
            viewModel: TweetViewViewModel
    ): Disposable {
        // take(1) means later view state changes never change the layout. The subscription
        // completes after the first emission.
        return viewModel.observeViewState()
                .take(1)
                .subscribeOn(Schedulers2.immediate())
                .subscribe { updateLayout(viewDelegate, it) }
    }

    private fun updateLayout(viewDelegate: TweetHeaderViewStub, viewState: TweetViewViewState) {
        viewDelegate.setLayout(
                if (CreatorsCollabFlags.isCollabConsumeEnabled()) {
                    LabelStyle.ALTERNATE
                } else {
                    if (shouldUseStubLayout(viewState)) LabelStyle.FOLLOW else LabelStyle.DEFAULT
                }
        )
    }

    /**
     * All three conditions must hold: the avatar follow switch is off, a promoted source exists
     * and is a media tweet, and FollowButtonExperiment enables the button. For example, with the
     * switch on this returns false and the layout is DEFAULT.
     */
    private fun shouldUseStubLayout(viewState: TweetViewViewState) =
        !isFollowButtonEnabled() &&
                viewState.tweetSource.hasMedia() &&
                FollowButtonExperiment.isFollowButtonEnabled()

    private fun isFollowButtonEnabled(): Boolean {
        // The switch reads as false when it is not set.
        return FeatureSwitches.instance().getBoolean("follow_oon_tweet_avatar_button_enabled", false)
    }

    private fun PromotedTweet?.hasMedia(): Boolean {
        // A null source counts as having no media.
        return this != null && TweetTypeChecker.isMedia(this.tweetType)
    }
}
