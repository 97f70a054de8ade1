/*
 * Drives the follow badge on the user image. bind restores an in-progress attempt or confirmation
 * recorded by LoginAttemptTracker, then keeps the label updated from view states and from fleet
 * fetch and presence updates. A click on a not-followed author starts a timed sequence: mark
 * following, switch the label, show a message with an optional undo, and record the follow only if
 * undo was not used in time. Disposing the binding calls reset on the view delegate.
 */
package com.twitter.tweetview.core.ui.userimage

import android.content.res.Resources
import android.view.View
import com.twitter.tweetview.core.TweetViewViewModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import unnamed.ActionStrings
import unnamed.CompositeDisposable
import unnamed.ConstantFunction
import unnamed.ContentStateHolder
import unnamed.Disposable
import unnamed.FleetRepository
import unnamed.FollowButtonLabelController
import unnamed.InAppMessage.Duration.Custom
import unnamed.LoginAttemptTracker
import unnamed.OonFollowIconReporter
import unnamed.Scheduler
import unnamed.Schedulers2
import unnamed.SystemInAppMessageData
import unnamed.Tweet2
import unnamed.TweetShareLauncher
import unnamed.TweetViewStrings
import unnamed.TweetViewViewState
import unnamed.TweetViewViewState.FollowState.NOT_FOLLOWING
import unnamed.UserImageBadgeController
import unnamed.UserImageBadgeController.LabelType.OON_FOLLOWED
import unnamed.ViewModelBinder
import unnamed.hasAcceptedResponse

class OuterUserImageViewDelegateBinder(
        private val fleetsRepository: FleetRepository,
        private val resources: Resources,
        private val tweetFollowRepository: TweetShareLauncher,
        private val featureConfiguration: ContentStateHolder,
        private val timerScheduler: Scheduler,
        private val presenter: LoginAttemptTracker,
        private val scribeHelper: OonFollowIconReporter,
        private val userImageFixturesHelperFactory: FollowButtonLabelController.Factory
) : ViewModelBinder<UserImageBadgeController, TweetViewViewModel> {

    /**
     * This secondary constructor uses Schedulers2.immediate() as the scheduler for all the follow
     * timers.
     */
    constructor(
            fleetsRepository: FleetRepository,
            resources: Resources,
            tweetFollowRepository: TweetShareLauncher,
            featureConfiguration: ContentStateHolder,
            presenter: LoginAttemptTracker,
            scribeHelper: OonFollowIconReporter,
            userImageFixturesHelperFactory: FollowButtonLabelController.Factory)
            : this(
            fleetsRepository,
            resources,
            tweetFollowRepository,
            featureConfiguration,
            Schedulers2.immediate(),
            presenter,
            scribeHelper,
            userImageFixturesHelperFactory
    )

    override fun bind(viewDelegate: UserImageBadgeController, viewModel: TweetViewViewModel): Disposable {
        val compositeDisposable = CompositeDisposable()
        // One label helper is created per bind and shared by every subscription below.
        val userImageFixturesHelper = userImageFixturesHelperFactory.create(viewDelegate)
        viewModel.viewState?.let { viewState ->
            userImageFixturesHelper.updateLabelForTweet(viewState.contextualTweet, viewState.tweetSource,
                    viewState.following)

            val tweet = viewState.contextualTweet
            // A bind for a tweet whose rawId still has a recorded attempt restores attemptFollow;
            // otherwise a recorded confirmation restores confirmFollow. An attempt takes
            // precedence over a confirmation.
            if (presenter.hasAttempt(tweet.rawId)) {
                viewModel.attemptFollow()

            } else if (presenter.hasConfirmation(tweet.rawId)) {
                viewModel.confirmFollow()
            }
        }
        // All four subscriptions end together when the returned Disposable is disposed.
        // doOnDispose makes the view state stream's disposal reset the delegate.
        compositeDisposable.addAll(
                viewModel.observeViewState().subscribeOn(Schedulers2.immediate())
                        .doOnDispose { dismissViewDelegate(viewDelegate) }
                        .subscribe { onTweetStateUpdate(userImageFixturesHelper, viewDelegate, it) },
                fleetsRepository.fetchFleets().subscribe { onFleetsStatusUpdate(viewModel, userImageFixturesHelper, it) },
                fleetsRepository.presenceUpdates.subscribe { onFleetsRefresh(viewModel, userImageFixturesHelper, it) },
                viewDelegate.events.subscribe { onFollowActionEvent(viewModel, userImageFixturesHelper, viewDelegate, it) }
        )
        return compositeDisposable
    }

    /**
     * Both flags are read at most once per binder instance, on first use, so a later change to
     * either setting is not picked up.
     */
    private val undoButtonEnabled by lazy {
        featureConfiguration.getBoolean("follow_oon_tweet_undo_button_enabled")
    }
    private val availability by lazy(AvailabilityCheck)
    private val isUndoButtonEnabled: Boolean
        get() = undoButtonEnabled
    private val isAvailabilityEnabled: Boolean
        get() = availability

    private fun dismissViewDelegate(viewDelegate: UserImageBadgeController) {
        viewDelegate.reset()
    }

    private fun onFollowActionEvent(viewModel: TweetViewViewModel,
                                    userImageFixturesHelper: FollowButtonLabelController,
                                    viewDelegate: UserImageBadgeController,
                                    event: UserImageBadgeController.ViewEvent) {
        if (event == UserImageBadgeController.ViewEvent.ClickEvent) {
            // This also returns when there is no view state, because null is not NOT_FOLLOWING.
            // Clicks on already-followed authors do nothing.
            if (viewModel.viewState?.following != NOT_FOLLOWING) {
                return
            }
            // The 1000 ms timer is started before markFollowAttempt, but it fires later, so the
            // attempt is always marked first.
            viewModel.viewState?.contextualTweet?.let { tweet ->
                Observable.timer(1000, TimeUnit.MILLISECONDS, timerScheduler)
                        .subscribe { onFollowTimerElapsed(viewModel, tweet, userImageFixturesHelper, viewDelegate, it) }
                viewModel.markFollowAttempt()
            }
            // The click is reported even when there is no contextual tweet.
            scribeHelper.reportFollowIconClick(viewModel.viewState?.tweetSource)

        } else if (event == UserImageBadgeController.ViewEvent.AttachEvent) {
            scribeHelper.reportFollowIconImpression(viewModel.viewState?.tweetSource)
        }
    }

    private fun onFollowTimerElapsed(viewModel: TweetViewViewModel, tweet: Tweet2,
                                     userImageFixturesHelper: FollowButtonLabelController,
                                     viewDelegate: UserImageBadgeController, ignored: Long) {
        // The following state and the confirmation are set before the label animates, so a bind
        // during the animation restores confirmFollow.
        viewModel.markFollowing()
        presenter.markConfirmation(tweet.rawId)
        // The message is shown 200 ms after the label change emits. Worked example: a click at 0
        // ms changes the label at 1000 ms, shows the message at about 1200 ms, and records the
        // follow at about 2950 ms unless undo disposes the timer first.
        userImageFixturesHelper.applyLabelType(OON_FOLLOWED, true)
                .delay(200, TimeUnit.MILLISECONDS, timerScheduler)
                .subscribe { showFollowedMessage(tweet, viewDelegate, viewModel) }
    }

    private fun showFollowedMessage(tweet: Tweet2, viewDelegate: UserImageBadgeController,
                                    viewModel: TweetViewViewModel) {
        // The follow is recorded once this timer fires; undo disposes it first.
        val timer = Observable.timer(1750, TimeUnit.MILLISECONDS, timerScheduler).subscribe {
            recordFollowClick(tweet, it)
        }
        // The undo path disposes the recording timer and clears the attempt so the follow is never
        // sent, then returns the view model to not following.
        showFollowingMessage(tweet.username, viewDelegate) {
            timer.dispose()
            presenter.clearAttempt(tweet.rawId)
            viewModel.markNotFollowing()
        }
    }

    private fun recordFollowClick(tweet: Tweet2, ignored: Long) {
        // The attempt is cleared before the follow is recorded through shareTweet.
        presenter.clearAttempt(tweet.rawId)
        tweetFollowRepository.shareTweet(tweet, "follow", "click")
    }

    private fun onTweetStateUpdate(userImageFixturesHelper: FollowButtonLabelController,
                                   viewDelegate: UserImageBadgeController,
                                   viewState: TweetViewViewState) {
        // Resolving OON_FOLLOWED marks an attempt for this rawId, which a later bind turns back
        // into attemptFollow.
        val state = userImageFixturesHelper.resolveLabelType(viewState.contextualTweet,
                viewState.tweetSource, viewState.following)
        if (state == OON_FOLLOWED) {
            presenter.markAttempt(viewState.contextualTweet.rawId)
        }

        userImageFixturesHelper.applyLabelType(state)

        updateUndoVisibility(viewState.contextualTweet, viewDelegate)
    }

    /**
     * A fleet fetch and a presence update both just recompute the label from the current view
     * state. They do nothing when there is no state.
     */
    private fun onFleetsStatusUpdate(viewModel: TweetViewViewModel,
                                      userImageFixturesHelper: FollowButtonLabelController, event: ConstantFunction) {
        viewModel.viewState?.let { viewState ->
            userImageFixturesHelper.updateLabelForTweet(viewState.contextualTweet, viewState.tweetSource,
                    viewState.following)
        }
    }

    private fun onFleetsRefresh(viewModel: TweetViewViewModel,
                                      userImageFixturesHelper: FollowButtonLabelController, event: ConstantFunction) {
        viewModel.viewState?.let { viewState ->
            userImageFixturesHelper.updateLabelForTweet(viewState.contextualTweet, viewState.tweetSource,
                    viewState.following)
        }
    }

    private fun updateUndoVisibility(tweet: Tweet2, viewDelegate: UserImageBadgeController) {
        // The avatar is hidden only when the tweet has an accepted response and collab consume is
        // enabled.
        viewDelegate.setAvatarHidden(tweet.hasAcceptedResponse() && isAvailabilityEnabled)
    }

    private fun showFollowingMessage(username: String?, viewDelegate: UserImageBadgeController, cancel: () -> Unit) {
        // A null username falls back to the generic following text.
        var text = username?.let { resources.getString(TweetViewStrings.FOLLOWING_WITH_USERNAME, it) }
        if (text == null) {
            text = resources.getString(TweetViewStrings.FOLLOWING)
        }
        val messageBuilder = SystemInAppMessageData.Builder()
                .setText(text)
                .setDuration(Custom(1500))
                .setScribeElement("oon_follow_icon")

        // Without the undo feature the message has no button, so a follow that has been started
        // can no longer be cancelled.
        if (isUndoButtonEnabled) {
            messageBuilder.setButtonTextRes(ActionStrings.UNDO) { view -> onUndoClicked(cancel, view) }
        }

        val message = messageBuilder.build()
        // The built message is handed to the delegate's logEvent for display.
        viewDelegate.logEvent(message)
    }

    private fun onUndoClicked(cancel: () -> Unit, view: View) {
        cancel()
    }

    companion object
}
