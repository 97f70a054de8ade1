/*
 * Assembles TweetInlineActions for one tweet view. It builds a handler wired to the view model,
 * the listener and the reaction and reply-vote handlers, plus a fresh item factory and a config of
 * flags read from the view model's current view state. All of these are passed, with the activity,
 * the fleet repository and the release action, to the constructor.
 */
package unnamed

import android.app.Activity
import com.twitter.tweetview.core.TweetViewViewModel
import com.twitter.ui.tweet.inlineactions.InlineActionItemFactory
import com.twitter.util.user.UserIdentifier

class TweetInlineActionsFactory {
    fun createInlineActions(
        context: Activity,
        clickListener: TweetInlineActionsListener?,
        viewModel: TweetViewViewModel,
        reactionsHandler: ReactionsHandler,
        replyVoteHandler: ReplyVoteHandler,
        fleetsRepository: FleetRepository?,
        releaseCompletable: CompletableAction
    ): TweetInlineActions {
        val actionHandler =
            TweetInlineActionHandler(viewModel, clickListener, reactionsHandler, replyVoteHandler)
        val actionFactory = InlineActionItemFactory()
        // Each flag read from viewState falls back to false when the state or an inner field is
        // null, and the timeline-type check then receives -1. The ownership flag is true only when
        // the contextual tweet's user id equals the current user's id.
        val layoutParams = InlineActionsConfig(
            viewModel.viewState?.tweetSource?.type == 30,
            viewModel.viewState?.renderFormatParameters?.isMediaTweet ?: false,
            viewModel.viewState?.renderFormatParameters?.isShareActionShown ?: false,
            viewModel.viewState?.contextualTweet?.data?.user?.id == UserIdentifier.current.id,
            false,
            viewModel.viewState?.contextualTweet?.hasRankedPosition() ?: false,
            viewModel.viewState?.contextualTweet?.hasFavorites() ?: false,
            InlineActionsHelper.isSupportedTimelineType(
                viewModel.viewState?.tweetSource?.type ?: -1
            ),
            viewModel.viewState?.contextualTweet?.isRetweet() ?: false,
            false
        )
        return TweetInlineActions(
            context,
            clickListener,
            actionHandler,
            actionFactory,
            fleetsRepository,
            releaseCompletable,
            layoutParams
        )
    }
}
