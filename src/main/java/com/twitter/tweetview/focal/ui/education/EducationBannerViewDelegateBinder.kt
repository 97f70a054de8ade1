/*
 * Shows the education banner for the focal tweet on every bind. It pins the view model, hands the
 * bottom sheet launcher and the tweet source to the banner, and marks the one-off pref as shown.
 */
package com.twitter.tweetview.focal.ui.education

import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.BottomSheetLauncher
import unnamed.Disposable
import unnamed.EducationBannerViewHolder
import unnamed.OneOffPref
import unnamed.RunnableDisposables
import unnamed.ViewModelBinder

class EducationBannerViewDelegateBinder
constructor(
    private val nuxSheet: BottomSheetLauncher,
    private val fatigueReplyVotingLearnMore: OneOffPref
) : ViewModelBinder<EducationBannerViewHolder, TweetViewViewModel> {

    override fun bind(viewDelegate: EducationBannerViewHolder, viewModel: TweetViewViewModel): Disposable {
        viewModel.setPinned(true)
        // If the view model has no state yet, null is passed as the tweet source.
        viewDelegate.showBanner(
            nuxSheet,
            viewModel.viewState?.tweetSource
        )
        fatigueReplyVotingLearnMore.markShown()

        // Nothing is subscribed, so an already completed disposable is returned and disposing it
        // does nothing.
        return RunnableDisposables.complete()
    }
}
