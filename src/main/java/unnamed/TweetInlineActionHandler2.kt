package unnamed

import com.twitter.ui.tweet.inlineactions.InlineActionBarAction
import io.reactivex.Observer

/**
 * Forwards reply downvote actions from an inline action bar to [tweetActionObserver].
 *
 * @property tweetActionObserver An RxObserver that receives the downvote events.
 */
internal class TweetInlineActionHandler2(
    private val tweetActionObserver: Observer<TweetActionContext>,
    private val releaseCompletable: CompletableAction,
    private val callback: (Boolean) -> Unit
) {
    /**
     * Only ReplyDownVote actions reach the observer; every other action type is ignored.
     * scribePage defaults to empty.
     */
    fun handleAction(action: InlineActionBarAction, promotedTweet: PromotedTweet?, scribePage: String = "") {
        if (action.actionType == TweetActionType.ReplyDownVote) {
            // promotedTweet may be null and goes both into the item and into the scribe params.
            tweetActionObserver.onNext(
                DownvoteItem(
                    action.tweet,
                    promotedTweet,
                    callback,
                    ScribeParams.create(promotedTweet, scribePage)
                )
            )
        }
    }
}
