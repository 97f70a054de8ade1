/*
 * Chooses the focal-tweet header layout once, from the first view state. The collaboration layout
 * is chosen only when the contextual tweet has an accepted response and collaboration consumption
 * is enabled.
 */
package com.twitter.tweetview.focal.ui.tweetheader

import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.CreatorsCollabFlags
import unnamed.Disposable
import unnamed.HeaderLayout
import unnamed.HeaderStubViewDelegate
import unnamed.Schedulers2
import unnamed.ViewModelBinder
import unnamed.hasAcceptedResponse

class FocalTweetHeaderViewStubDelegateBinder() :
    ViewModelBinder<HeaderStubViewDelegate, TweetViewViewModel> {
    /**
     * Because only one state is taken, later states never change the layout. The returned
     * disposable covers just that single subscription.
     */
    override fun bind(
        viewDelegate: HeaderStubViewDelegate,
        viewModel: TweetViewViewModel
    ): Disposable =
        viewModel.observeViewState()
            .take(1)
            .subscribeOn(Schedulers2.io())
            .subscribe {
                // If either condition fails, the layout falls back to DEFAULT.
                viewDelegate.setLayoutState(
                    if (it.contextualTweet.hasAcceptedResponse &&
                        CreatorsCollabFlags.isCollabConsumeEnabled
                    ) {
                        HeaderLayout.COLLABORATION
                    } else {
                        HeaderLayout.DEFAULT
                    }
                )
            }
}
