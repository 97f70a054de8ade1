/*
 * Handles a tweet favorite action by flipping the tweet's favorited state. When the reactions
 * backend flag is on, it computes new reaction metadata and sends it through the reactions
 * repository; otherwise it calls the favorite controller. The resulting Disposable is disposed
 * when the context's release completable completes. Afterwards it marks the engagement nudge as
 * shown, may show a reward dialog, forwards favorites to the event listener and sends an inline
 * action event for eligible timeline items.
 */
package unnamed

import com.twitter.subsystem.reactions.api.ReactionsRepository
import com.twitter.util.user.UserIdentifier
import io.reactivex.disposables.Disposable

class LikeReactionActionHandler(private val userIdentifier: UserIdentifier, private val likeActionRequestHelper: TweetFavoriteController, private val tweetActionHandlerContext: TweetActionHandlerContext, private val reactionsRepository: ReactionsRepository, private val ocfEngagementNudgeSharedPreferences: EngagementNudgeTracker, private val actionHandler: EventListener2, private val activity: HostActivity) : ActionHandler3<TweetFavoriteAction>(TweetFavoriteAction::class, tweetActionHandlerContext) {
    override fun performAction(action: TweetFavoriteAction) {
        val tweet = action.tweet
        // The target value is the inverse of the current state, so an already favorited tweet gets
        // unfavorited.
        val finalFavoriteValue = !tweet.isFavorited
        val tweetActionsCallback = action.tweetActionsCallback
        if (tweetActionsCallback != null) {
            // The callback receives the new favorite value before any request is made.
            tweetActionsCallback.setEnabled(finalFavoriteValue)
        }
        val operationDisposable: Disposable = if (ReactionsFeatureFlags.isBackendEnabled()) {
            // Unfavoriting passes a null reaction type to the metadata updater.
            val reactionType = if (finalFavoriteValue) ReactionType.Like else null
            val metadataUpdater = ReactionMetadataUpdater
            val currentMetadata = tweet.reactionMetadata
            val updatedMetadata = metadataUpdater.updateMetadata(reactionType, currentMetadata)
            val repository = reactionsRepository
            val user = userIdentifier
            val previousMetadata = tweet.reactionMetadata
            repository.updateReaction(tweet, user, previousMetadata, updatedMetadata).W { state: ReactionState?, e: Throwable? ->
                Companion.onReactionResult(state, e)
            }
        } else {
            likeActionRequestHelper.favoriteTweet(tweet, userIdentifier, finalFavoriteValue).V()
        }
        // The request's subscription is disposed when the handler context is released.
        tweetActionHandlerContext.releaseCompletable.onCompleteRun { operationDisposable.dispose() }
        ocfEngagementNudgeSharedPreferences.markNudgeShown()
        // markNudgeShown runs before this check, so the dialog decision sees the tracker state
        // after marking.
        if (NudgeFlags.isNudgeEnabled() && ocfEngagementNudgeSharedPreferences.isAwaitingReward) {
            NudgeRewardDialog.show(activity, ocfEngagementNudgeSharedPreferences)
        }
        // Only favoriting, not unfavoriting, is passed on to actionHandler.
        if (finalFavoriteValue) {
            actionHandler.handle(action)
        }
        maybeShowNudge(action, finalFavoriteValue)
    }

    private fun maybeShowNudge(action: TweetFavoriteAction, finalFavoriteValue: Boolean) {
        val timelineItem = action.timelineItem
        // A missing timeline item maps to type -1 before the supported-type check.
        if (InlineActionsHelper.isSupportedTimelineType(timelineItem?.type ?: -1) && InlineActionsHelper.isEligibleForInlineActions(action.tweet)) {
            val inlineAction = InlineActionSender.createEvent(action.timelineItem)
            InlineActionSender().send(inlineAction, finalFavoriteValue)
        }
    }

    companion object {

        /**
         * A null error is ignored; any other error's message is logged under the REACTIONS tag.
         */
        private fun onReactionResult(reactionState: ReactionState?, e: Throwable?) {
            if (e == null) {
                return
            }
            AppLog.e("REACTIONS", e.message)
        }
    }
}
