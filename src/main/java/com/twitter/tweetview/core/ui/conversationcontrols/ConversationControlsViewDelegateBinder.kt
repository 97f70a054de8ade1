/*
 * Shows or hides the conversation controls row of a tweet view and forwards its clicks. Each view
 * state from the view model goes through updateControls, which sets visibility, context text and
 * icon. Clicks reach the listener's quote handler, using the view model's state at the moment of
 * the click. Both subscriptions share one CompositeDisposable, so disposing the returned value
 * stops both.
 */
package com.twitter.tweetview.core.ui.conversationcontrols

import android.content.res.Resources
import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.CompositeDisposable
import unnamed.ConversationControlsHelper
import unnamed.ConversationControlsViewHolder
import unnamed.Disposable
import unnamed.NoValue
import unnamed.Provider
import unnamed.Schedulers
import unnamed.TweetAction
import unnamed.TweetInlineActionsListener
import unnamed.TweetLimitedActions
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder

class ConversationControlsViewDelegateBinder(
        private val listenerProvider: Provider<TweetInlineActionsListener>,
        private val resources: Resources,
        private val tweetEngagementConfigFactory: TweetLimitedActions.Factory
) : ViewModelBinder<ConversationControlsViewHolder, TweetViewViewModel> {

    override fun bind(viewDelegate: ConversationControlsViewHolder, viewModel: TweetViewViewModel): Disposable {
        val d = CompositeDisposable()
        d.add(viewModel.observeViewState()
                .subscribeOn(Schedulers.mainThread())
                .subscribe { viewState -> applyViewState(viewDelegate, viewState) })
        d.add(viewDelegate.clicks
                .observeOn(Schedulers.mainThread())
                .subscribe { notifyListener(viewModel, it) })
        return d
    }

    /**
     * The click payload is ignored. If there is no current view state or no tweet source, nothing
     * is forwarded.
     */
    private fun notifyListener(viewModel: TweetViewViewModel, click: NoValue) {
        viewModel.viewState?.let { vs ->
            vs.tweetSource?.let { ts ->
                listenerProvider.get().onQuoteClicked(vs.contextualTweet, ts)
            }
        }
    }

    private fun applyViewState(viewDelegate: ConversationControlsViewHolder, viewState: TweetViewViewState) {
        updateControls(viewState, viewDelegate)
    }

    private fun updateControls(viewState: TweetViewViewState,
                               viewDelegate: ConversationControlsViewHolder) {
        val tweet = viewState.contextualTweet
        val tweetSource = viewState.tweetSource

        val control = tweet.data.position

        // The row is shown only when all four conditions hold: the tweet has a position, its
        // engagement config forbids replying, a source exists, and that source is not promoted.
        // For example, a reply-restricted tweet with a promoted source stays hidden.
        if (control != null &&
                !tweetEngagementConfigFactory.create(tweet).canPerform(TweetAction.Reply) &&
                tweetSource != null &&
                !ConversationControlsHelper.isPromotedTweet(tweetSource)) {
            viewDelegate.setVisible(true)
            // The text and icon both come from the position's label.
            viewDelegate.setContextText(ConversationControlsHelper.getContextText(resources, control.label))
            viewDelegate.setContextIcon(ConversationControlsHelper.getContextIcon(control.label))
        } else {
            viewDelegate.setVisible(false)
        }
    }
}
