/*
 * Binds an inline action bar view to a tweet view model, pushing engagement-updated tweet state
 * into the bar and routing the bar's intents back out. bind fills a CompositeDisposable with three
 * subscriptions and returns it to the caller. View states pass through the engagement transformer
 * into bindTweetState. User intents are dispatched by action type to lazily built reaction or
 * reply-vote handlers or to the click listener. Empty-state gestures become a like or react action
 * on the current tweet. The handlers are created per bind call and only on first use.
 */
package com.twitter.tweetview.core.ui.actionbar

import android.view.View
import com.twitter.tweetview.core.TweetViewViewModel
import com.twitter.ui.tweet.inlineactions.InlineActionBarAction
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observer
import unnamed.ActionBarState
import unnamed.ActivityBinders
import unnamed.CompositeDisposable
import unnamed.DoubleTapToLikeSettings
import unnamed.FeatureSwitches
import unnamed.InlineActionBars
import unnamed.InlineActionsHelper
import unnamed.InteractionSource
import unnamed.LongBooleanMap
import unnamed.Navigator
import unnamed.NullableOptional
import unnamed.OneOffPref
import unnamed.PromotedTweet
import unnamed.ReactionPickerProvider2
import unnamed.ReactionsFeatureFlags
import unnamed.ReleaseCompletable
import unnamed.Schedulers2
import unnamed.TimelineItem5
import unnamed.Tweet2
import unnamed.TweetActionType
import unnamed.TweetEngagementTransformer
import unnamed.TweetInlineActionHandler2
import unnamed.TweetInlineActionsListener
import unnamed.TweetPolicy
import unnamed.TweetTypeChecker
import unnamed.TweetViewActions
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder
import unnamed.ViewState
import unnamed.ViewStateListener
import unnamed.plusAssign

/**
 * The one-off prefs, the reactions map, the release completable, the accessibility builder and the
 * navigator are passed unchanged to the reactions handler. A null click listener makes action
 * selections and clicks do nothing.
 */
open class InlineActionBarViewDelegateBinder constructor(
    private val tweetViewClickListener: TweetInlineActionsListener?,
    private val tweetEngagementUpdateObserver: TweetEngagementTransformer<Tweet2, Tweet2>,
    private val pickerFactory: ReactionPickerProvider2,
    private val tweetActionObserver: Observer<TimelineItem5>,
    private val fatigueNuxCount: OneOffPref,
    private val fatigueHasReacted: OneOffPref,
    private val tweetIdsForReactionsNux: LongBooleanMap<Long, Boolean>,
    private val releaseCompletable: ReleaseCompletable,
    private val accessibilityDelegate: ActivityBinders.ActivityBinderBuilder,
    private val navigator: Navigator<*>
) : ViewModelBinder<InlineActionBars, TweetViewViewModel> {

    /**
     * Read once when the binder is built, so one binder always uses the same choice between React
     * and Favorite on double tap.
     */
    private val inlineReactionsEnabled = ReactionsFeatureFlags.isEnabled()

    override fun bind(viewDelegate: InlineActionBars, viewModel: TweetViewViewModel) =
        with(CompositeDisposable()) {
            // LazyThreadSafetyMode.NONE adds no locking, so the first access to each of these
            // values must not race across threads.
            val callback = lazy(LazyThreadSafetyMode.NONE) {
                TweetViewActions(viewModel)
            }
            // The view model setters are handed in as callbacks, so reaction metadata and the
            // reactions instruction module are written back into the model that was bound.
            val reactionsHandler = lazy(LazyThreadSafetyMode.NONE) {
                ActivityBinders(
                    pickerFactory,
                    tweetActionObserver,
                    releaseCompletable,
                    fatigueNuxCount,
                    fatigueHasReacted,
                    getTweetIdsForReactionsNux(),
                    viewModel::setReactionMetadata,
                    accessibilityDelegate,
                    navigator,
                    viewModel::setShowReactionsInstructionModule,
                    viewModel::setReactionsInstructionModuleText)
            }
            val replyVoteHandler = lazy(LazyThreadSafetyMode.NONE) {
                TweetInlineActionHandler2(tweetActionObserver, releaseCompletable, viewModel::setDownvote)
            }

            // Each view state is re-emitted as a pair for every tweet the engagement transformer
            // produces, and each pair is handed to bindTweetState.
            this += viewModel.observeViewState()
                .flatMap { createViewStateStream(this@InlineActionBarViewDelegateBinder, it) }
                .subscribeOn(Schedulers2.mainThread())
                .subscribe(
                    fun(pair: Pair<Tweet2, TweetViewViewState>) =
                            applyViewState(this@InlineActionBarViewDelegateBinder, viewDelegate, pair)
                )

            this += viewDelegate.userIntentObservable()
                .subscribe(fun(intent: InlineActionBars.Intent) =
                    handleUserIntent(viewModel,
                        this@InlineActionBarViewDelegateBinder,
                        reactionsHandler,
                        replyVoteHandler,
                        callback,
                        intent))

            // Only EmptyState gestures pass, and they are resolved to the current tweet at that
            // moment. Gestures with no view state are dropped, and so are tweets that are already
            // favorited or unavailable, so a double tap on them issues no action.
            this += viewModel.observeGestures()
                .filter(Companion::isDefaultGesture)
                .map { toEngagementTweet(viewModel, it) }
                .compose(NullableOptional.unwrapPresent())
                .filter(this@InlineActionBarViewDelegateBinder::isEligibleTweet)
                .subscribe { onDoubleTapLike(viewDelegate, this@InlineActionBarViewDelegateBinder, it) }

            return@with this
        }

    companion object {

        private fun isDefaultGesture(it: ViewState) =
                it == ViewState.EmptyState

        /**
         * Maps the gesture to the current tweet, which is absent when there is no view state.
         */
        private fun toEngagementTweet(viewModel: TweetViewViewModel, it: ViewState): NullableOptional<Tweet2> {
            // The gesture value is ignored; only the view state current at emission decides the
            // tweet.
            val viewState = viewModel.currentViewState()
            return NullableOptional.fromNullable(viewState?.tweet())
        }

        private fun onDoubleTapLike(
            viewDelegate: InlineActionBars,
            binder: InlineActionBarViewDelegateBinder,
            tweet: Tweet2
        ) {
            // With reactions enabled and double tap enabled, this performs React, CLICK,
            // DoubleTap; with both off, it performs Favorite, CLICK, Unknown.
            viewDelegate.performAction(
                if (binder.inlineReactionsEnabled) TweetActionType.React else TweetActionType.Favorite,
                InlineActionBarAction.InteractionType.CLICK,
                if (DoubleTapToLikeSettings.getInstance().isDoubleTapToLikeEnabled)
                    InteractionSource.DoubleTap
                else
                    InteractionSource.Unknown)
        }

        /**
         * Wraps the single tweet so the transformer can emit zero or more engagement-updated
         * tweets, each paired with the same view state.
         */
        private fun createViewStateStream(binder: InlineActionBarViewDelegateBinder, viewState: TweetViewViewState) =
                io.reactivex.Observable.just(viewState.tweet())
                        .compose(binder.tweetEngagementUpdateObserver)
                        .map({ tweet ->
                            createViewState(viewState, tweet)
                        })


        private fun createViewState(
            viewState: TweetViewViewState,
            tweetWithEngagement: Tweet2
        ): Pair<Tweet2, TweetViewViewState> =
                Pair(tweetWithEngagement, viewState)


        private fun applyViewState(
            binder: InlineActionBarViewDelegateBinder,
            viewDelegate: InlineActionBars,
            pair: Pair<Tweet2, TweetViewViewState>
        ) {
            val tweet = pair.first()
            val viewState = pair.second()
            binder.bindTweetState(tweet, viewState, viewDelegate)
        }


        /**
         * A null intent, or any intent type other than the two handled, does nothing. Only React
         * and ReplyDownVote force their lazy handlers; every other action type forces the callback
         * instead.
         */
        private fun handleUserIntent(viewModel: TweetViewViewModel,
                                     binder: InlineActionBarViewDelegateBinder,
                                     reactionsHandler: Lazy<ActivityBinders>,
                                     replyVoteHandler: Lazy<TweetInlineActionHandler2>,
                                     callback: Lazy<ViewStateListener>,
                                     intent: InlineActionBars.Intent?) {
            when (intent) {
                is InlineActionBars.Intent.ActionPerformed -> {
                    val action = intent.action()
                    when (action.actionType()) {
                        // The promoted tweet is null when there is no current view state, and it
                        // is still passed to the handler.
                        TweetActionType.React -> reactionsHandler.value.handleReaction(action,
                                viewModel.currentViewState()?.promotedTweet())
                        TweetActionType.ReplyDownVote -> replyVoteHandler.value
                                .handleVote(action, viewModel.currentViewState()?.promotedTweet())
                        else -> binder.handleInlineAction(action, viewModel, callback.value)
                    }
                }
                is InlineActionBars.Intent.ActionSelected -> {
                    // A selection that arrives with no current view state is dropped without
                    // notifying the listener.
                    val viewState = viewModel.currentViewState()
                    if (viewState != null) {
                        binder.notifyActionClicked(intent.action().actionType(),
                                intent.label(),
                                viewState.tweet(),
                                viewState.promotedTweet(),
                                intent.action().source())
                    }
                }
            }
        }
    }

    /**
     * The first flag is true only when the promoted tweet's display type equals 30. A missing
     * promoted tweet becomes -1 for the helper and the eligibility check. The awards button flag
     * needs both the eligibility check and the feature switch to be true.
     */
    protected fun bindAwardsState(tweet: Tweet2, state: TweetViewViewState, delegate: InlineActionBars, isExpanded: Boolean) {
        val actionBarState = ActionBarState(
            state.promotedTweet()?.displayType() == 30,
            state.displayOptions().showActionCounts,
            state.displayOptions().isDetailView,
            tweet.data.author.userId() == UserIdentifier.Companion.getCurrent2().id,
            isExpanded,
            tweet.isRetweeted(),
            tweet.isBookmarked(),
            InlineActionsHelper.fromDisplayType(state.promotedTweet()?.displayType() ?: -1),
            tweet.hasEditControl(),
            TweetTypeChecker.isAwardsEligible(state.promotedTweet()?.displayType() ?: -1) &&
                FeatureSwitches.get().getBoolean("tweet_awards_htl_send_awards_button_enabled"))
        delegate.setState(actionBarState)
    }
    /**
     * Synchronizes the view state with the incoming tweet state.
     *
     * Called for each new tweet state. The default implementation binds the action bar
     * state and configures the visibility of the inline action bar.
     *
     * Subclasses may override this to customize the inline action bar.
     */
    protected open fun bindTweetState(tweet: Tweet2, state: TweetViewViewState, delegate: InlineActionBars) {
        // The bar state is set before visibility is decided, so it is applied even when the bar
        // ends up hidden.
        bindAwardsState(tweet, state, delegate, false)
        configureVisibility(state, delegate, tweet)
    }

    protected fun configureVisibility(
        state: TweetViewViewState,
        delegate: InlineActionBars,
        tweet: Tweet2,
        onInvisible: () -> Unit = {},
        onGone: () -> Unit = {},
        onVisible: () -> Unit = {}
    ) {
        // The branches are checked in order: an invisible action bar wins over hiding. INVISIBLE
        // keeps the bar's layout space, while setShown(false) is used for tweets that must not
        // show actions. Only the shown branch calls bindTweet, and each branch runs its callback
        // last. The callbacks do nothing unless a caller passes them.
        when {
            state.isActionBarInvisible() -> {
                delegate.setVisibility(View.INVISIBLE)
                onInvisible.invoke()
            }
            shouldHideActions(tweet, state.hideInlineActions()) -> {
                delegate.setShown(false)
                onGone.invoke()
            }
            else -> {
                delegate.setShown(true)
                delegate.bindTweet(tweet)
                onVisible.invoke()
            }
        }
    }

    /**
     * Returns the same map instance given to the constructor; it is the one handed to the
     * reactions handler.
     */
    fun getTweetIdsForReactionsNux()
        = tweetIdsForReactionsNux

    private fun notifyActionClicked(
        actionType: TweetActionType,
        label: String,
        tweet: Tweet2?,
        promotedTweet: PromotedTweet?,
        actionSource: InteractionSource) {
        tweetViewClickListener?.onActionSelected(actionType, label, tweet, promotedTweet, actionSource)
    }

    private fun notifyReactionClicked(
        tweet: Tweet2?,
        promotedTweet: PromotedTweet?,
        actionType: TweetActionType,
        viewStateListener: ViewStateListener,
        actionSource: InteractionSource) {
        tweetViewClickListener?.onActionClick(actionType, tweet, promotedTweet, viewStateListener, actionSource)
    }

    /**
     * Clicks with no current view state return without notifying; long clicks are ignored here.
     */
    private fun handleInlineAction(action: InlineActionBarAction, model: TweetViewViewModel, listener: ViewStateListener) {
        when (action.interactionType()) {
            InlineActionBarAction.InteractionType.CLICK -> {
                val viewState = model.currentViewState() ?: return
                notifyReactionClicked(
                        viewState.tweet(),
                        viewState.promotedTweet(),
                        action.actionType(),
                        listener,
                        action.source())
            }
            InlineActionBarAction.InteractionType.LONG_CLICK -> {
                // Long clicks are not handled here.
            }
        }
    }

    /**
     * Some tweets should not display any action bar.
     */
    private fun shouldHideActions(tweet: Tweet2, hideInlineActions: Boolean): Boolean =
            hideInlineActions || tweet.isUnavailable() || !TweetPolicy.canEngage(tweet)

    /**
     * Eligible only if the tweet is neither favorited nor unavailable.
     */
    private fun isEligibleTweet(it: Tweet2) =
            !(it.isFavorited() || it.isUnavailable())
}
