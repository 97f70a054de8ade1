/*
 * Binds accessibility behaviour for the focal tweet view on top of the shared tweet accessibility
 * binder. `bind` keeps the base bindings, then lazily builds an inline-actions accessibility
 * delegate from reaction, action-handler and factory collaborators. That delegate is attached once
 * and then refreshed from the view model's view-state stream. One composite disposable covers both
 * the base and the view-state subscriptions. The summary, description and label overrides all
 * return null.
 */
package com.twitter.tweetview.focal.ui.accessibility

import android.app.Activity
import com.twitter.tweetview.core.TweetViewViewModel
import com.twitter.tweetview.core.ui.accessibility.TweetAccessibilityViewDelegateBinder
import io.reactivex.Observer
import unnamed.ActivityBinders
import unnamed.BooleanEventSource
import unnamed.CompletableAction
import unnamed.CompositeDisposable
import unnamed.Disposable
import unnamed.LongBooleanMap
import unnamed.Navigator
import unnamed.OneOffPref
import unnamed.PromotedTweet
import unnamed.ReactionPickerProvider2
import unnamed.SensitiveMediaState
import unnamed.Session
import unnamed.TweetAccessibilityViewDelegate
import unnamed.TweetActionChecker
import unnamed.TweetActionContext
import unnamed.TweetInlineActionHandler2
import unnamed.TweetInlineActionsFactory
import unnamed.TweetInlineActionsListener
import unnamed.Tweet2
import unnamed.plusAssign
import unnamed.takeFirstThenSkip

/**
 * Only context, factory, checker, session and the accessibility-service source reach the base
 * constructor, with null for one argument; the other parameters are kept solely to build the
 * inline-actions delegate in `bind`.
 */
class FocalTweetAccessibilityViewDelegateBinderImpl(
    val context: Activity,
    val listener: TweetInlineActionsListener?,
    private val factory: SensitiveMediaState,
    private val checker: TweetActionChecker,
    private val currentUserInfo: Session,
    private val actionAccessibilityDelegateProvider: TweetInlineActionsFactory,
    private val pickerFactory: ReactionPickerProvider2,
    private val tweetActionObserver: Observer<TweetActionContext>,
    private val fatigueNuxCount: OneOffPref,
    private val fatigueHasReacted: OneOffPref,
    val tweetIdsForReactionsNux: LongBooleanMap<Long, Boolean>,
    private val releaseCompletable: CompletableAction,
    private val accessibilityDelegate: ActivityBinders.ActivityBinderBuilder,
    private val navigator: Navigator<*>,
    accessibilityServiceListener: BooleanEventSource
) : TweetAccessibilityViewDelegateBinder(
    context,
    factory,
    checker,
    currentUserInfo,
    null, accessibilityServiceListener
) {

    override fun bind(viewDelegate: TweetAccessibilityViewDelegate, viewModel: TweetViewViewModel): Disposable {
        // Seeding the composite with the base result means disposing the returned value also ends
        // the bindings made by the superclass.
        val disposables = CompositeDisposable(super.bind(viewDelegate, viewModel))

        // The delegate is created at most once per `bind` call, on first read.
        // `LazyThreadSafetyMode.NONE` does no locking, so all reads must happen on one thread.
        val actionAccessibilityDelegate by lazy(LazyThreadSafetyMode.NONE) {
            // The bound view-model setters let the reaction flow write reaction metadata and
            // instruction-module visibility and text back into this same view model.
            val activityBinders = ActivityBinders(
                pickerFactory,
                tweetActionObserver,
                releaseCompletable,
                fatigueNuxCount,
                fatigueHasReacted,
                tweetIdsForReactionsNux,
                viewModel::setReactionMetadata,
                accessibilityDelegate,
                navigator,
                viewModel::setShowReactionsInstructionModule,
                viewModel::setReactionsInstructionModuleText
            )
            // Action events go to the shared `tweetActionObserver`, while downvote state is
            // written back through `setDownvote`.
            val tweetInlineActionHandler = TweetInlineActionHandler2(
                tweetActionObserver,
                releaseCompletable,
                viewModel::setDownvote
            )
            // The value returned here becomes the lazy delegate; null is passed for one factory
            // argument.
            actionAccessibilityDelegateProvider.createInlineActions(
                context,
                listener,
                viewModel,
                activityBinders,
                tweetInlineActionHandler,
                null,
                releaseCompletable
            )
        }

        // attaches the action delegate to the view and keeps it in sync with the view state
        val onFirstViewStateSubscription = viewModel.observeViewState()
            .takeFirstThenSkip { viewState ->
                viewDelegate.setActionAccessibilityDelegate(actionAccessibilityDelegate)
                // Pinned and condensed are set to false only in this one-time block, unlike the
                // fields refreshed on every state below.
                actionAccessibilityDelegate.setPinned(false)
                actionAccessibilityDelegate.setShowCondensed(false)
            }.subscribe { viewState ->
                actionAccessibilityDelegate.setTweetSource(viewState.tweetSource)
                actionAccessibilityDelegate.setContextualTweet(viewState.contextualTweet)
                // The flag is inverted: a state with `isHideInlineActions` true makes the inline
                // actions invisible.
                actionAccessibilityDelegate.setInlineActionsVisible(!viewState.isHideInlineActions)
                actionAccessibilityDelegate.setCurationVisible(viewState.isCurationVisible)
            }
        // Adding to the composite ties this subscription's lifetime to the disposable returned by
        // `bind`.
        disposables += onFirstViewStateSubscription

        return disposables
    }

    /**
     * The focal tweet supplies no summary text, so null is returned here.
     */
    override fun getSummary(tweet: Tweet2): String? {
        return null
    }

    /**
     * Null is returned whether or not a promoted timeline item is passed.
     */
    override fun getDescription(tweet: Tweet2, timelineItem: PromotedTweet?): String? {
        return null
    }

    /**
     * No tweet label is supplied for the focal tweet.
     */
    override fun getTweetLabel(tweet: Tweet2): String? {
        return null
    }
}
