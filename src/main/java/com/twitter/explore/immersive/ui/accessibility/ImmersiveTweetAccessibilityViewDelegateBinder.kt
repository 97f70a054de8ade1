package com.twitter.explore.immersive.ui.accessibility

import android.content.Context
import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.AVTypeUtils
import unnamed.ActionLabels
import unnamed.AmplifyActionLabels
import unnamed.AppSchedulers
import unnamed.CompositeDisposable
import unnamed.ContextualTweet
import unnamed.Disposable
import unnamed.TweetDetailNavigator
import unnamed.TweetViewLayoutController
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder
import unnamed.ViewState

class ImmersiveTweetAccessibilityViewDelegateBinder(
    private val context: Context,
    private val timelineTweetClickListener: TweetDetailNavigator
) : ViewModelBinder<TweetViewLayoutController, TweetViewViewModel> {

    /**
     * Checks whether the view event is valid for binding.
     *
     * @param event The view event [ViewState].
     * @return True if the event is [ViewState.ErrorState].
     */
    private fun isValidEvent(event: ViewState): Boolean {
        // Only ViewState.ErrorState passes; every other gesture is dropped before it reaches the
        // click listener.
        return event == ViewState.ErrorState
    }

    /**
     * Discards the event and keeps the latest view state.
     *
     * @param event The current event [ViewState].
     * @param viewState The latest [TweetViewViewState].
     * @return The latest [TweetViewViewState].
     */
    private fun combineWithViewState(event: ViewState,
                                     viewState: TweetViewViewState): TweetViewViewState {
        // The gesture value is ignored; only the view state paired with it by withLatestFrom
        // matters.
        return viewState
    }

    /**
     * Forwards the tweet to the click listener when the view state has a tweet source.
     */
    private fun onTweetClickUpdate(qh: TweetViewViewState) {
        // Nothing happens when tweetSource is null, so gestures on tweets without a source are
        // ignored.
        qh.tweetSource?.let { promotedTweet ->
            timelineTweetClickListener.onTweetClicked(qh.contextualTweet, promotedTweet)
        }
    }

    /**
     * Returns the ContextualTweet
     *
     * @param viewState The [TweetViewViewState].
     * @return The contextualTweet.
     */
    private fun getTweetData(viewState: TweetViewViewState): ContextualTweet = viewState.contextualTweet

    /**
     * Updates the action label of the view delegate depending on whether the tweet is Amplify content.
     *
     * @param viewDelegate The TweetViewLayoutController to update.
     * @param tweet The [ContextualTweet] associated with the viewDelegate.
     */
    private fun updateContentDescription(viewDelegate: TweetViewLayoutController, tweet: ContextualTweet) {
        // Amplify tweets get a different action label from other tweets.
        val contentDescription = if (AVTypeUtils.isAmplify(tweet)) {
            context.resources.getString(AmplifyActionLabels.actionLabel)
        } else {
            context.resources.getString(ActionLabels.actionLabel)
        }
        viewDelegate.setActionLabel(contentDescription)
    }

    /**
     * Binds [viewDelegate] for [TweetViewViewModel], specifically for the accessibility tweet gesture.
     *
     * @param viewDelegate The view delegate.
     * @param viewModel The view model.
     *
     * @return Disposable.
     */
    override fun bind(viewDelegate: TweetViewLayoutController,
                      viewModel: TweetViewViewModel): Disposable {
        val d = CompositeDisposable()

        // Handle accessibility tweet gestures
        d.add(viewModel.gestureObservable
            .subscribeOn(AppSchedulers.main())
            .filter(::isValidEvent)
            .withLatestFrom(viewModel.observeViewState(), ::combineWithViewState)
            .subscribe(::onTweetClickUpdate))

        // Get and bind contextualTweet
        d.add(viewModel.observeViewState()
            .map(::getTweetData)
            .subscribeOn(AppSchedulers.main())
            .distinctUntilChanged()
            .subscribe { tweet ->
                updateContentDescription(viewDelegate, tweet)
            })

        return d
    }
}
