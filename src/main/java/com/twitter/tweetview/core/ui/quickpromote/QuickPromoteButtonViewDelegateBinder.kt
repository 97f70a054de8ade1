/*
 * Shows a quick-promote button on a tweet and, when it is tapped, opens the tweet's analytics
 * screen and logs a promote click event. Each view state recomputes the button's visibility and
 * label from the tweet source, the tweet and a limited-actions config created for that tweet.
 * Clicks read the view model's current viewState, not the state that was last rendered. Both
 * subscriptions are held in one CompositeDisposable returned from bind.
 */
package com.twitter.tweetview.core.ui.quickpromote

import android.content.Context
import android.content.res.Resources
import com.twitter.tweetview.core.TweetViewViewModel
import com.twitter.util.user.UserIdentifier
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import unnamed.Analytics
import unnamed.ClientEventLog
import unnamed.EligibilityReason
import unnamed.Navigator
import unnamed.NoValue
import unnamed.ProfileLogHelper
import unnamed.QuickPromoteUtil
import unnamed.QuickPromoteViewDelegate
import unnamed.R
import unnamed.ScribeAssociation
import unnamed.Tweet
import unnamed.TweetAction
import unnamed.TweetAnalyticsIntent
import unnamed.TweetLimitedActions
import unnamed.TweetLimitedActions.Factory as TweetLimitedActionsFactory
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder
import io.reactivex.disposables.Disposable

internal class QuickPromoteButtonViewDelegateBinder(
    private val resources: Resources,
    private val tweetEngagementConfigFactory: TweetLimitedActionsFactory,
    private val navigator: Navigator<*>,
    private val currentUser: UserIdentifier,
    private val twitterScribeAssociation: ScribeAssociation?,
    private val context: Context,
    private val userEventReporter: Analytics
) : ViewModelBinder<QuickPromoteViewDelegate, TweetViewViewModel> {

    internal companion object {
        /**
         * With no tweetSource the button is hidden. Otherwise visibility comes from
         * QuickPromoteUtil.canQuickPromote, given the source's index and whether ViewQuickPromote
         * is allowed. An eligible tweet with a previous campaign gets the promote-again label; in
         * every other case the label is left as it was.
         */
        private fun applyEligibility(
            state: TweetViewViewState,
            limitedActions: TweetLimitedActions,
            viewDelegate: QuickPromoteViewDelegate,
            resources: Resources
        ) {
            state.tweetSource?.also {
                val index = it.index()
                val eligibility = it.tweet.tweetQuickPromoteEligibility
                val isEligible = QuickPromoteUtil.canQuickPromote(
                    state.tweet,
                    index,
                    limitedActions.canPerform(TweetAction.ViewQuickPromote)
                )

                viewDelegate.setVisible(isEligible)

                if (isEligible && eligibility == EligibilityReason.EligibleWithPreviousCampaign) {
                    viewDelegate.setLabel(resources.getString(R.string.promote_again_button_text))
                }
            } ?: viewDelegate.setVisible(false)
        }
    }

    private fun updateButton(
        viewDelegate: QuickPromoteViewDelegate,
        state: TweetViewViewState
    ) {
        // A fresh limited-actions config is built for every emitted state, so changes to what the
        // tweet allows take effect on the next emission.
        val limitedActions = tweetEngagementConfigFactory.create(state.tweet)
        applyEligibility(state, limitedActions, viewDelegate, resources)
    }

    private fun handleClick(viewModel: TweetViewViewModel, click: NoValue) {
        promoteTweet(viewModel)
    }

    private fun buildPromoteScribe(tweet: Tweet, isPromoteAgain: Boolean): ClientEventLog {
        // The event component is the tweet's display text, or "tweet" when that is null.
        val component = Tweet.displayTextOf(tweet) ?: "tweet"
        return ClientEventLog(UserIdentifier.getCurrent2()).apply {
            // The sub-action matches the button label: "promote_again" for a tweet eligible with a
            // previous campaign, otherwise "promote".
            val promoteScribeSubAction = if (isPromoteAgain) "promote_again" else "promote"
            ProfileLogHelper.populate(this, context, tweet, null)
            logEvent(
                ClientEventLog.create(
                    twitterScribeAssociation, component, promoteScribeSubAction,
                    "click"
                )
            )
        }
    }

    private fun promoteTweet(model: TweetViewViewModel) {
        // A click with no current viewState does nothing: there is no navigation and no log.
        model.viewState?.let {
            navigator.navigate(
                TweetAnalyticsIntent.Builder(resources).apply {
                    setCompactFormat(true)
                    // Opens the compact analytics view for this tweet and the binder's current
                    // user; the click is logged only after navigation has been requested.
                    setTweetId(it.tweet.tweetId)
                    setCurrentUser(currentUser)
                }.build()
            )

            it.tweet.let { tweet ->
                userEventReporter.log(buildPromoteScribe(tweet, tweet.tweetQuickPromoteEligibility == EligibilityReason.EligibleWithPreviousCampaign))
            }
        }
    }

    override fun bind(
        viewDelegate: QuickPromoteViewDelegate,
        viewModel: TweetViewViewModel
    ): Disposable {
        val disposable = CompositeDisposable()

        disposable.addAll(
            viewModel.observeViewState()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { updateButton(viewDelegate, it) },

            viewDelegate.clicks()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { handleClick(viewModel, it) }
        )
        return disposable
    }
}
