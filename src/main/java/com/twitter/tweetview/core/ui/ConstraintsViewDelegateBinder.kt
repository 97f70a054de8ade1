/*
 * Switches a tweet view's constraints layout on or off whenever the view model emits a state. bind
 * subscribes to every state, and each one picks the configured layout resource only when the
 * render format does not disable constraints and the contextual tweet has a swipeable media card;
 * otherwise it clears the layout.
 */
package com.twitter.tweetview.core.ui

import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.Disposable
import unnamed.DispatcherHolder
import unnamed.SwipeableMediaUtils
import unnamed.Tweet2
import unnamed.TweetViewLayoutController
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder
import unnamed.Schedulers2

class ConstraintsViewDelegateBinder(
        val updatedConstraintsLayoutRes: Int
) : ViewModelBinder<TweetViewLayoutController, TweetViewViewModel> {

    private fun applyLayoutForState(viewDelegate: TweetViewLayoutController, viewState: TweetViewViewState) {
        val renderFormat = viewState.getRenderFormatParameters()

        if (shouldUseConstraints(viewState.getContextualTweet(), renderFormat)) {
            viewDelegate.setConstraintsLayout(updatedConstraintsLayoutRes)
        } else {
            // 0 clears the constraints layout
            viewDelegate.setConstraintsLayout(0)
        }
    }

    private fun shouldUseConstraints(contextualTweet: Tweet2, format: DispatcherHolder): Boolean {
        // Both conditions must hold; constraintsDisabled is checked first, so the media check is
        // skipped when constraints are disabled.
        return !format.constraintsDisabled && SwipeableMediaUtils.hasSwipeableMediaCard(contextualTweet)
    }

    override fun bind(viewDelegate: TweetViewLayoutController, viewModel: TweetViewViewModel): Disposable =
            viewModel.observeViewState()
                    .subscribeOn(Schedulers2.mainThread())
                    .subscribe { applyLayoutForState(viewDelegate, it) }
}
