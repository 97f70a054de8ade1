/*
 * Adds an onboarding bottom sheet to the standard tweet view binding. Each bind call first checks
 * the reply-voting flag, the fatigue pref and that reactions are off, and may show the sheet
 * before delegating to the composite binder.
 */
package com.twitter.tweetview.core.ui

import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.BottomSheetLauncher
import unnamed.Disposable
import unnamed.OneOffPref
import unnamed.ReactionsFeatureFlags
import unnamed.ReplyVotingFlags
import unnamed.TweetViewLayoutController
import unnamed.ViewModelBinder

class FocalTweetViewViewDelegateBinder(
        private val nuxSheet: BottomSheetLauncher,
        binders: MutableList<out ViewModelBinder<in TweetViewLayoutController, in TweetViewViewModel>>,
        private val nuxSheetFatigue: OneOffPref) : TweetViewViewDelegateBinder(binders) {

    private fun maybeShowNuxSheet() {
        if (ReplyVotingFlags.isReplyVotingEnabled()
            && nuxSheetFatigue.shouldShow()
            && !ReactionsFeatureFlags.isEnabled()) {
            // Marked as shown before the sheet opens, so the fatigue check sees it on the next
            // bind.
            nuxSheetFatigue.onShown()
            nuxSheet.show2()
        }
    }

    override fun bind(viewDelegate: TweetViewLayoutController, viewModel: TweetViewViewModel): Disposable {
        maybeShowNuxSheet()
        return super.bind(viewDelegate, viewModel)
    }

    companion object
}
