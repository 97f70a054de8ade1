/*
 * Drives the heart animation shown after a double-tap gesture on a tweet. One stream hides a
 * running animation when the view switches to a different tweet. The other listens to the view
 * model's gestures only while the current tweet may be liked. It shows the heart when a gesture
 * passes the favorited and scheduled checks. applyViewState is open so subclasses can change how
 * the heart is shown.
 */
package com.twitter.tweetview.core.ui.doubletapheart

import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.AccessibilityUtils
import unnamed.CompositeDisposable
import unnamed.Disposable
import unnamed.HeartIconAnimator
import unnamed.Schedulers
import unnamed.TweetAction
import unnamed.TweetLimitedActions
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder
import unnamed.ViewState

open class DoubleTapHeartViewDelegateBinder(val tweetEngagementConfigurationFactory: TweetLimitedActions.Factory,
                                             val alwaysShowAnimation: Boolean) : ViewModelBinder<HeartIconAnimator, TweetViewViewModel> {
    override fun bind(viewDelegate: HeartIconAnimator, viewModel: TweetViewViewModel): Disposable {
        return CompositeDisposable().apply {
            add(viewModel
                .observeViewState()
                .map { it.contextualTweet }
                .distinctUntilChanged()
                .subscribe { tweet ->
                    if (tweet.id != viewDelegate.lastShowTime) {
                        viewDelegate.hide()
                    }
                    viewDelegate.lastShowTime = tweet.id
                })

            add(viewModel
                .observeViewState()
                .map { it.contextualTweet }
                .distinctUntilChanged()
                .map { tweet -> tweetEngagementConfigurationFactory.create(tweet) }
                .map { engagementPair -> !engagementPair.isActionLimited(TweetAction.Like) && engagementPair.canPerform(TweetAction.Like) }
                .switchMap { canLike -> viewModel.gestureObservable.filter { canLike } }
                .subscribeOn(Schedulers.mainThread())
                .filter { it == ViewState.EmptyState.Instance }
                .filter {
                    val tweet = viewModel.viewState?.contextualTweet
                    val shouldShowConfirmation = viewModel.viewState != null && tweet != null && !tweet.isFavorited
                    // An already-favorited tweet shows no heart unless alwaysShowAnimation is set.
                    shouldShowConfirmation || alwaysShowAnimation
                }
                .filter {
                    val tweet = viewModel.viewState?.contextualTweet
                    // Scheduled tweets never show the heart.
                    viewModel.viewState != null && tweet != null && !tweet.hasScheduledAt()
                }
                .withLatestFrom(viewModel.observeViewState()) { gestureType, viewState -> Pair(gestureType, viewState) }
                .subscribe { pair -> applyViewState(pair.second, viewDelegate) }
            )
        }
    }

    open fun applyViewState(viewState: TweetViewViewState, viewDelegate: HeartIconAnimator) {
        // The flag passed to show is false whenever accessibility is enabled.
        viewDelegate.show(!AccessibilityUtils.isAccessibilityEnabled())
    }
}
