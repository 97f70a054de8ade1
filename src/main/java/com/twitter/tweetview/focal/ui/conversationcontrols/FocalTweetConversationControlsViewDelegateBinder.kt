/*
 * Shows the focal tweet's conversation controls row from the view model's state stream. Each
 * emitted state hides the row when the tweet has no position. Otherwise it sets the icon and
 * message from the position's type, and the title from the limited-actions config built for that
 * tweet.
 */
package com.twitter.tweetview.focal.ui.conversationcontrols

import android.content.res.Resources
import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.CompositeDisposable
import unnamed.ConversationControlResources
import unnamed.Disposable
import unnamed.EmptyStateViewHolder
import unnamed.Schedulers2
import unnamed.TweetLimitedActions
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder

internal class FocalTweetConversationControlsViewDelegateBinder
constructor(
    private val resources: Resources,
    private val tweetEngagementConfigFactory: TweetLimitedActions.Factory
) : ViewModelBinder<EmptyStateViewHolder, TweetViewViewModel> {

    // The one subscription is wrapped in a composite disposable. Disposing the result stops
    // updates to this view holder.
    override fun bind(viewDelegate: EmptyStateViewHolder, viewModel: TweetViewViewModel): Disposable {
        return CompositeDisposable(
            viewModel.observeViewState()
                .subscribeOn(Schedulers2.mainThread())
                .subscribe { updateConversationControls(viewDelegate, it) }
        )
    }

    private fun updateConversationControls(viewDelegate: EmptyStateViewHolder, viewState: TweetViewViewState) {
        // The position decides both visibility and content. When it is null, nothing else is read,
        // so the early return keeps the later steps from touching a null position.
        val position = viewState.contextualTweet.data.position
        if (position == null) {
            viewDelegate.setVisible(false)
            return
        } else {
            viewDelegate.setVisible(true)
        }

        viewDelegate.setIcon(ConversationControlResources.iconRes(position.type))

        // The title is derived from the allowed-action config for the whole tweet, while the icon
        // and message depend only on the position type.
        val allowedAction = tweetEngagementConfigFactory.create(viewState.contextualTweet)
        val titleId = ConversationControlResources.titleRes(allowedAction)
        viewDelegate.setTitle(resources.getString(titleId))

        val message = ConversationControlResources.messageRes(position.type)
        // A resource id of zero or less means this type has no message, so the message is
        // cleared. The position text fills the string's format argument.
        if (message > 0) {
            viewDelegate.setMessage(resources.getString(message, position.text))
        } else {
            viewDelegate.setMessage("")
        }
    }
}
