/*
 * Drives a follow button in a tweet header. Each view state shows the button, logging an
 * impression, when the experiment allows it; otherwise the button is hidden. A follow click acts
 * only while the state is NOT_FOLLOWING, and a global variant picks how the follow happens. Either
 * it is delayed behind a toast, with or without undo, or it is sent immediately, or nothing
 * happens. The follow state is marked in the view model before the request, and a follow click is
 * logged whenever a tweet source exists.
 */
package com.twitter.tweetview.core.ui.tweetheader

import android.content.res.Resources
import android.view.View

import com.twitter.tweetview.core.TweetViewViewModel

import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

import unnamed.ClickEvent
import unnamed.FollowButtonExperiment
import unnamed.FollowButtonViewHolder
import unnamed.LabelStyle
import unnamed.MessagePresenter
import unnamed.OonFollowEventLogger
import unnamed.PositiveLabelRes
import unnamed.Schedulers2
import unnamed.SystemInAppMessageData
import unnamed.Tweet2
import unnamed.TweetFollowVisibility
import unnamed.TweetShareLauncher
import unnamed.TweetViewViewState
import unnamed.ViewAction
import unnamed.ViewModelBinder
import io.reactivex.disposables.Disposable

class TweetHeaderFollowButtonDelegateBinder(
        private val tweetFollowRepository: TweetShareLauncher,
        private val resources: Resources,
        private val scribeHelper: OonFollowEventLogger,
        private val experiment: TweetFollowVisibility
) : ViewModelBinder<FollowButtonViewHolder, TweetViewViewModel> {

    /**
     * Both streams are subscribed on the UI scheduler, and both disposables go into the returned
     * composite.
     */
    override fun bind(viewDelegate: FollowButtonViewHolder, viewModel: TweetViewViewModel): Disposable {
        val disposables = CompositeDisposable()
        disposables.addAll(
                viewModel.observeViewState().subscribeOn(Schedulers2.uiThread())
                        .subscribe {
                            updateFollowButton(this, viewDelegate, it)
                        },
                viewDelegate.followClicks.subscribeOn(Schedulers2.uiThread())
                        .subscribe {
                            onFollowStateEvent(this, viewDelegate, viewModel, it)
                        }
        )
        return disposables
    }

    /**
     * An impression is logged on every view state that passes the experiment check, so repeated
     * emissions log repeatedly.
     */
    private fun updateFollowButton(binder: TweetHeaderFollowButtonDelegateBinder,
                                   viewDelegate: FollowButtonViewHolder,
                                   qh: TweetViewViewState) {
        if (binder.experiment.shouldShowFollowButton(
                        qh.following, qh.tweetSource, qh.contextualTweet)) {
            binder.scribeHelper.logImpression(qh.tweetSource)
            viewDelegate.showFollowButton()
        } else {
            viewDelegate.hideFollowButton()
        }
    }

    private fun onFollowStateEvent(binder: TweetHeaderFollowButtonDelegateBinder,
                                   viewDelegate: FollowButtonViewHolder,
                                   viewModel: TweetViewViewModel,
                                   event: ClickEvent) {
        binder.handleNotFollowingState(viewDelegate, viewModel)
    }

    /**
     * A null view state or any state other than NOT_FOLLOWING returns at once. For Refresh and
     * unknown variants, nothing is followed, but the follow click is still logged below.
     */
    private fun handleNotFollowingState(lx: FollowButtonViewHolder, model: TweetViewViewModel) {
        if (model.viewState?.following != TweetViewViewState.FollowState.NOT_FOLLOWING) {
            return
        }
        model.viewState?.contextualTweet?.let { kf ->
            when (FollowButtonExperiment.followButtonVariant) {
                ViewAction.Dismissed -> followWithToast(kf, lx, model, true)
                ViewAction.Retry -> followWithToast(kf, lx, model, false)
                ViewAction.Loading -> followImmediately(kf, lx, model)
                ViewAction.Refresh -> {
                    // Do nothing
                }
                else -> {
                    // Do nothing
                }
            }
        }
        model.viewState?.tweetSource?.let {
            scribeHelper.logFollowClick(it)
        }
    }

    /**
     * A null display name falls back to generic "following" text. The undo button is added only
     * when hasUndo is true.
     */
    private fun showFollowToast(
            displayName: String?,
            lx: FollowButtonViewHolder,
            hasUndo: Boolean,
            onUndoClicked: () -> Unit
    ) {
        val followingText: String = if (displayName != null) {
            resources.getString(LabelStyle.context_button_following_user, displayName)
        } else {
            resources.getString(LabelStyle.context_button_following)
        }
        val builder = SystemInAppMessageData.Builder()
                .setText(followingText)
                .setDuration(MessagePresenter.Timeout.Custom(MILLISECONDS_LONG_TOAST))
                .setScribeElement(FOLLOWING_MESSAGE_SCRIBE_ITEM)
        if (hasUndo) {
            builder.setButtonTextRes(
                    PositiveLabelRes.undo,
                    View.OnClickListener { onUndoClick(onUndoClicked, it) }
            )
        }
        val message = builder.build()
        lx.bind(message)
    }

    /**
     * Adapts the click listener to the undo callback; the clicked view is ignored.
     */
    private fun onUndoClick(onUndoClicked: () -> Unit, view: View) = onUndoClicked()


    /**
     * The follow request waits 1200 ms while the toast stays up for 1500 ms. Undo disposes the
     * timer. If undo comes at 800 ms, no follow is sent and no undo is logged. If it comes at 1400
     * ms, the follow was sent at 1200 ms, the state is reverted, and the undo is logged.
     */
    private fun followWithToast(tweet: Tweet2,
                                lx: FollowButtonViewHolder,
                                model: TweetViewViewModel,
                                hasUndo: Boolean) {
        // Set on the UI thread when the delayed follow fires; it tells the undo path whether a
        // request was already sent.
        var isToastTimerCompleted = false

        val timer = io.reactivex.Observable.timer(
                MILLISECONDS_SHORT_TOAST_DELAY, TimeUnit.MILLISECONDS
        ).observeOn(Schedulers2.uiThread()).subscribe {
            tweetFollowRepository.follow(
                    tweet, USER_FOLLOW_SOCIAL_PROOF_TYPE, CLICK_ACTION)
            isToastTimerCompleted = true
        }
        // The model is marked as following before the delay, so the UI reflects the follow at
        // once.
        model.markFollowing()
        showFollowToast(tweet.displayName, lx, hasUndo) {
            timer.dispose()
            model.markNotFollowing()
            if (isToastTimerCompleted && model.viewState?.tweetSource != null) {
                scribeHelper.logUndo(model.viewState?.tweetSource)
            }
        }
    }

    /**
     * The button is swapped for the "following" text and the request is sent right away. The text
     * is hidden again after the 1200 ms delay.
     */
    private fun followImmediately(tweet: Tweet2, lx: FollowButtonViewHolder, model: TweetViewViewModel) {
        lx.hideFollowButton()
        lx.showFollowingText()
        model.markFollowing()
        tweetFollowRepository.follow(tweet, USER_FOLLOW_SOCIAL_PROOF_TYPE, CLICK_ACTION)

        io.reactivex.Observable.timer(MILLISECONDS_SHORT_TOAST_DELAY, TimeUnit.MILLISECONDS).observeOn(
                Schedulers2.uiThread()).subscribe { hideFollowToast(lx, it) }
    }

    private fun hideFollowToast(viewDelegate: FollowButtonViewHolder, timer: Long) {
        viewDelegate.hideFollowingText()
    }

    companion object {
        /**
         * The toast lasts 1500 ms, longer than the 1200 ms delay, which leaves a short window to
         * undo after the follow has been sent.
         */
        private const val MILLISECONDS_LONG_TOAST = 1500L
        private const val MILLISECONDS_SHORT_TOAST_DELAY = 1200L
        private const val USER_FOLLOW_SOCIAL_PROOF_TYPE = "follow"
        private const val CLICK_ACTION = "click"
        //tracking element for scribing purposes
        private const val FOLLOWING_MESSAGE_SCRIBE_ITEM = "oon_follow_button"
    }
}
