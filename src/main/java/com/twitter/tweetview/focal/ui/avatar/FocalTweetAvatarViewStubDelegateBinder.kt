/*
 * Picks the focal tweet's avatar style on every emitted view state. It uses the collab style only
 * when the tweet has an accepted response and the collab consume flag is on, and the standard
 * style otherwise.
 */
package com.twitter.tweetview.focal.ui.avatar

import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.AppSchedulers
import unnamed.AvatarStyle
import unnamed.AvatarViewDelegate
import unnamed.CreatorsCollabFlags
import unnamed.Disposable
import unnamed.ViewModelBinder
import unnamed.hasAcceptedResponse

class FocalTweetAvatarViewStubDelegateBinder :
    ViewModelBinder<AvatarViewDelegate, TweetViewViewModel> {
    override fun bind(viewDelegate: AvatarViewDelegate, viewModel: TweetViewViewModel): Disposable {
        // The returned Disposable is this single subscription, and disposing it stops style
        // updates.
        return viewModel.observeViewState()
            .map { tweetViewState -> tweetViewState.tweet }
            .subscribeOn(AppSchedulers.mainThread())
            .subscribe { tweet ->
                viewDelegate.setStyle(
                    if (tweet.hasAcceptedResponse() && CreatorsCollabFlags.isCollabConsumeEnabled) {
                        AvatarStyle.collab
                    } else {
                        AvatarStyle.standard
                    }
                )
            }
    }
}
