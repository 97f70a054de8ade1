/*
 * Binds the focal tweet's inline action bar by reusing the core binder. Every constructor
 * dependency except tooltipController goes straight to the superclass. Only bindTweetState is
 * overridden: it binds awards with shouldShowAward fixed to true, then binds actions with a
 * fragment that shows a tooltip through the controller.
 */
package com.twitter.tweetview.focal.ui.actionbar

import com.twitter.tweetview.core.ui.actionbar.InlineActionBarViewDelegateBinder
import unnamed.ActivityBinders
import unnamed.CompletableAction
import unnamed.InlineActionBars
import unnamed.KeyValueStore
import unnamed.Navigator
import unnamed.OneOffPref
import unnamed.ReactionPickerProvider
import unnamed.TooltipController
import unnamed.Tweet
import unnamed.TweetActionContext
import unnamed.TweetInlineActionsListener
import unnamed.TweetViewViewState
import unnamed.UpdateObserver
import unnamed.ValueObserver

/**
 * A custom action bar view delegate binder for the Focal tweet view, which extends the existing
 * Core tweet view binder, adding additional features.
 */
class FocalTweetInlineActionBarViewDelegateBinder(
    tweetViewClickListener: TweetInlineActionsListener?,
    private val tooltipController: TooltipController,
    tweetEngagementUpdateObserver: UpdateObserver<Tweet, Tweet>,
    pickerFactory: ReactionPickerProvider,
    tweetActionObserver: ValueObserver<TweetActionContext>,
    fatigueNuxCount: OneOffPref,
    fatigueHasReacted: OneOffPref,
    tweetIdsForReactionsNux: KeyValueStore<Long, Boolean>,
    releaseCompletable: CompletableAction,
    accessibilityDelegate: ActivityBinders.ActivityBinderBuilder,
    navigator: Navigator<*>
) : InlineActionBarViewDelegateBinder(
    tweetViewClickListener,
    tweetEngagementUpdateObserver,
    pickerFactory,
    tweetActionObserver,
    fatigueNuxCount,
    fatigueHasReacted,
    tweetIdsForReactionsNux,
    releaseCompletable,
    accessibilityDelegate,
    navigator
) {

    /**
     * Awards are bound before actions. The tooltip lambda is only handed to bindActions, so when
     * or whether it runs depends on bindActions, not on this method.
     */
    override fun bindTweetState(tweet: Tweet, state: TweetViewViewState, delegate: InlineActionBars) {
        // shouldShowAward is always true here, so the focal view never hides the award based on a
        // caller's choice.
        bindAwardsState(tweet, state, delegate, shouldShowAward = true)
        bindActions(
            state,
            delegate,
            tweet,
            actionsBinderFragment = { delegate.showTooltip(tooltipController) }
        )
    }
}
