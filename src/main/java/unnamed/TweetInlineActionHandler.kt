package unnamed

import com.twitter.tweetview.core.TweetViewViewModel
import com.twitter.ui.tweet.inlineactions.InlineActionBar
import com.twitter.ui.tweet.inlineactions.InlineActionBarAction
import io.reactivex.Single

/**
 * A handler binder which delegates inline tweetview actions to the
 * configured observer.
 */
class TweetInlineActionHandler(
    private val viewModel: TweetViewViewModel,
    private val tweetViewClickListener: TweetInlineActionsListener?,
    private val reactionsHandler: ActivityBinders,
    private val replyVoteHandler: ReplyVoteHandler
) : InlineActionBar.Listener {

    /**
     * Pass along the click interaction events to the observer.
     *
     * @param inlineAction The action clicked (Ex: Favorite, Retweet, etc.)
     */
    private fun handleClickAction(inlineAction: InlineActionBarAction) {
        // Only CLICK interactions reach the listener; every other interaction type is dropped
        // here.
        when (inlineAction.interactionType) {
            InlineActionBarAction.InteractionType.CLICK -> {
                // Without a bound view state or a listener, the click is ignored silently.
                val viewState = viewModel.viewState ?: return
                val listener = tweetViewClickListener ?: return

                listener.onBindActions(
                    inlineAction.actionType,
                    viewState.contextualTweet,
                    viewState.tweetSource,
                    TweetViewActions(viewModel),
                    inlineAction.actionSource
                )
            }

            else -> { }
        }
    }

    /**
     * Pass along action deactivation events to the observer.
     *
     * @param inlineAction The action being deactivated (Ex: Favorite, Retweet, etc.)
     * @param deactivationType The source of the action deactivation.
     */
    override fun onActionDeactivated(inlineAction: InlineActionBarAction, deactivationType: String) {
        // No-op
    }

    /**
     * Create an observable using the configured observer. If no observer or view state
     * is available, then return an observable that emits `true`.
     *
     * @param inlineAction The InlineAction for which to create an Observable
     * @return An Observable to pass along the action interactions
     */
    override fun observeAction(inlineAction: InlineActionBarAction): Single<Boolean> {
        // Falls back to an observable of true when there is no view state or no listener.
        return viewModel.viewState?.let { viewState ->
            tweetViewClickListener?.createActionObservable(
                actionUnderlying = inlineAction,
                tweetSource = viewState.tweetSource,
                actions = TweetViewActions(viewModel)
            )
        } ?: Single.just(true)
    }

    /**
     * Handle inline action interaction events by calling into the configured observer.
     *
     * @param inlineAction The action being interacted with
     * @param sideEffectObservable Completed once the interaction has been handled
     */
    override fun onActionInteraction(
        inlineAction: InlineActionBarAction,
        sideEffectObservable: lq6
    ) {
        // React and ReplyDownVote go to their own handlers and never reach the click listener;
        // both get a null tweet source when there is no view state.
        when (inlineAction.actionType) {
            TweetActionType.React -> reactionsHandler.handleReaction(
                underlying = inlineAction,
                contextualTweet = viewModel.viewState?.tweetSource
            )

            TweetActionType.ReplyDownVote -> replyVoteHandler.handleAction(
                inlineAction = inlineAction,
                contextualTweet = viewModel.viewState?.tweetSource
            )
            else -> handleClickAction(inlineAction)
        }
        // Completed after every branch, even when the click was dropped for lack of state or
        // listener.
        sideEffectObservable.onComplete()
    }

    /**
     * Handle optimistic action interaction events by calling into the configured observer.
     */
    override fun onOptimisticAction(optimisticAction: InlineActionBarAction) {
        // A null result from updateAfterAction means nothing further is done.
        val completedAction = InlineActionsHelper.updateAfterAction(inlineAction = optimisticAction)
            ?: return

        // Only a completed Favorite is forwarded as a click; other optimistic types except
        // ReplyDownVote do nothing.
        when (completedAction.actionType) {
            TweetActionType.Favorite -> handleClickAction(inlineAction = completedAction)

            TweetActionType.ReplyDownVote -> replyVoteHandler.handleAction(
                inlineAction = completedAction,
                contextualTweet = viewModel.viewState?.tweetSource
            )

            else -> { }
        }
    }
}
