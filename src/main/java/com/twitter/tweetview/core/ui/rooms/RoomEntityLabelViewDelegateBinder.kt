/*
 * Shows or hides the room label on a tweet: on every view state the view is made visible exactly
 * when VoiceRoomsEntityCheck reports a voice rooms entity tweet with the feature enabled.
 */
package com.twitter.tweetview.core.ui.rooms

import com.twitter.tweetview.core.TweetViewViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.FleetAvatarView
import unnamed.TweetViewViewState
import unnamed.VoiceRoomsEntityCheck
import unnamed.ViewModelBinder
import io.reactivex.disposables.Disposable

/** Delegates showing the room entity label on a tweet */
class RoomEntityLabelViewDelegateBinder :
    ViewModelBinder<FleetAvatarView, TweetViewViewModel> {

    private fun bindLabel(viewDelegate: FleetAvatarView, state: TweetViewViewState) {
        viewDelegate.setVisible(VoiceRoomsEntityCheck.isVoiceRoomsEntityTweetAndEnabled(state.tweet))
    }

    override fun bind(
            viewDelegate: FleetAvatarView,
            viewModel: TweetViewViewModel
    ): Disposable {
        // Subscribed on the main thread; disposing the returned handle ends the updates.
        return viewModel.observeViewState()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe{ bindLabel(viewDelegate, it)}
    }
}
