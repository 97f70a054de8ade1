/*
 * Binds a tweet's accessibility view delegate to its view model and supplies the reply-restriction
 * description and reply summary text. `bind` builds the action delegate lazily, from reaction and
 * inline-action handlers whose callbacks write back into the view model. It then uses the view
 * state stream both to attach that delegate to the view and to push each state's source,
 * contextual tweet and visibility flags into it. All of these paths share one `Lazy`, so the
 * delegate is built once per `bind` call.
 */
package com.twitter.tweetview.core.ui.accessibility

import android.app.Activity
import com.twitter.tweetview.core.TweetViewViewModel
import io.reactivex.Observer
import unnamed.ActionAccessibilityDelegate
import unnamed.ActivityBinders
import unnamed.ActivityBinders.ActivityBinderBuilder
import unnamed.BooleanEventSource
import unnamed.CompletableAction
import unnamed.CompositeDisposable
import unnamed.Disposable
import unnamed.FleetRepository
import unnamed.LongBooleanMap
import unnamed.Navigator
import unnamed.OneOffPref
import unnamed.PromotedTweet
import unnamed.ReactionPickerProvider2
import unnamed.ReplyRestrictionHelper
import unnamed.ReplyTextFormatter
import unnamed.SensitiveMediaState
import unnamed.Session
import unnamed.Tweet
import unnamed.TweetAccessibilityViewDelegate
import unnamed.TweetAction
import unnamed.TweetActionChecker
import unnamed.TweetActionContext
import unnamed.TweetEngagementConfig.TweetLimitedActionsFactory
import unnamed.TweetInlineActionHandler2
import unnamed.TweetInlineActionsFactory
import unnamed.TweetInlineActionsListener
import unnamed.TweetViewViewState
import unnamed.isNotEmpty
import unnamed.plusAssign
import unnamed.takeFirstThenSkip

/**
 * Six constructor values go to the base binder; the rest are used only here, to build the action
 * delegate and the description text.
 */
public class TweetAccessibilityViewDelegateBinderImpl public constructor(val context: Activity, val listener: TweetInlineActionsListener?, private val factory: SensitiveMediaState, private val checker: TweetActionChecker, private val currentUserInfo: Session, private val actionAccessibilityProvider: TweetInlineActionsFactory, private val tweetEngagementConfigFactory: TweetLimitedActionsFactory, private val pickerFactory: ReactionPickerProvider2, private val tweetActionObserver: Observer<TweetActionContext>, private val fatigueNuxCount: OneOffPref, private val fatigueHasReacted: OneOffPref, val tweetIdsForReactionsNux: LongBooleanMap<Long, Boolean>, private val releaseCompletable: CompletableAction, private val navigator: Navigator<*>, private val accessibilityDelegate: ActivityBinderBuilder, private val fleetsRepository: FleetRepository, accessibilityServiceListener: BooleanEventSource) : TweetAccessibilityViewDelegateBinder(context, factory, checker, currentUserInfo, fleetsRepository, accessibilityServiceListener) {
   
    override fun bind(viewDelegate: TweetAccessibilityViewDelegate, viewModel: TweetViewViewModel): Disposable {
        // The base binding's disposable goes into the composite, so disposing the returned value
        // also releases the base subscriptions.
        val compositeDisposable = CompositeDisposable(super.bind(viewDelegate, viewModel))
        // Created on first access from the view state stream
        val actionAccessibilityDelegate = lazy(LazyThreadSafetyMode.NONE) {
            // The view model setters are passed as method references, so reaction results and
            // instruction-module changes are written straight back into this view model.
            val quickReactionActionHandler = ActivityBinders(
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
                    viewModel::setReactionsInstructionModuleText)

            // Downvote changes from inline actions are reported through `viewModel::setDownvote`.
            val inlineActions = TweetInlineActionHandler2 (
                    tweetActionObserver,
                    releaseCompletable,
                    viewModel::setDownvote)

            // The factory's result becomes the `Lazy`'s value. With `LazyThreadSafetyMode.NONE`
            // there is no locking, so first access must happen on one thread.
            actionAccessibilityProvider.createInlineActions (
                    context,
                    listener,
                    viewModel,
                    quickReactionActionHandler,
                    inlineActions,
                    fleetsRepository,
                    releaseCompletable)
        }
        // The `takeFirstThenSkip` lambda attaches the delegate to the view, and the subscriber
        // updates it from each view state it receives. Both go through the same `Lazy`, so
        // whichever runs first triggers construction.
        compositeDisposable += viewModel.observeViewState()
                .takeFirstThenSkip {viewState -> applyActionVisibility(viewDelegate, actionAccessibilityDelegate, viewState) }
                .subscribe { viewState -> updateActionAccessibility(actionAccessibilityDelegate, viewState) }
        return compositeDisposable
    }

    override fun getDescription(tweet: Tweet, timelineItem: PromotedTweet?): String? {
        // With no `position`, the method returns null without creating an engagement config.
        val tweetDescription = tweet.data.position
        if (tweetDescription != null) {
            val engagementConfig = tweetEngagementConfigFactory.create(tweet)
            var description: String? = null
            // Text is produced only when all three hold: replying is not allowed, `timelineItem`
            // is non-null, and the restriction is not hidden. For example, a reply-blocked tweet
            // with a null `timelineItem` yields null, and so does any tweet that can be replied
            // to.
            if (!engagementConfig.canPerform(TweetAction.Reply)) {
                description = if (timelineItem != null && !ReplyRestrictionHelper.hidesReplyRestriction(timelineItem)) {
                    ReplyRestrictionHelper.getReplyRestrictionText(context.resources, tweetDescription.policy)
                } else {
                    null
                }
            }
            return description
        }
        return null
    }

    override fun getSummary(tweet: Tweet): String? {
        // An empty `visibility` gives null; otherwise the formatter builds reply text from the
        // tweet.
        val tweetSummary = if (tweet.data.visibility.isNotEmpty()) ReplyTextFormatter.getReplyText(context.resources, tweet) else null
        return tweetSummary
    }

    /**
     * The first call runs the `lazy` initializer in `bind`, and later calls return the same
     * instance.
     */
    private fun getActionAccessibilityDelegate(lazyDelegate: Lazy<ActionAccessibilityDelegate>): ActionAccessibilityDelegate = lazyDelegate.value

    private fun applyActionVisibility(viewDelegate: TweetAccessibilityViewDelegate,
                                   actionAccessibilityDelegate: Lazy<ActionAccessibilityDelegate>,
                                   viewState: TweetViewViewState) {
        viewDelegate.setActionAccessibilityDelegate (getActionAccessibilityDelegate(actionAccessibilityDelegate))
    }
    
    /**
     * Inline actions are made visible and enabled from the same negated flag, so hiding them also
     * disables them.
     */
    private fun updateActionAccessibility (actionAccessibilityDelegate: Lazy<ActionAccessibilityDelegate>,
                                        tweetViewViewState: TweetViewViewState) {
        getActionAccessibilityDelegate(actionAccessibilityDelegate).setTweetSource(tweetViewViewState .getTweetSource ())
        getActionAccessibilityDelegate(actionAccessibilityDelegate).setContextualTweet(tweetViewViewState .getContextualTweet ())
        getActionAccessibilityDelegate(actionAccessibilityDelegate).setInlineActionsVisible(!tweetViewViewState .isHideInlineActions ())
        getActionAccessibilityDelegate(actionAccessibilityDelegate).setInlineActionsEnabled(!tweetViewViewState .isHideInlineActions ())
        getActionAccessibilityDelegate(actionAccessibilityDelegate).setCurationVisible(tweetViewViewState .isCurationVisible ())
    }
}
