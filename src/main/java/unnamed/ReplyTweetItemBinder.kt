/*
 * Binds reply tweets to list rows: each LongValue item gets a new view holder and two view models
 * keyed by class, where the reply view model receives its item on creation and shares the tweet
 * view model.
 */
package unnamed

import android.view.ViewGroup
import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.composer.selfthread.replytweet.ReplyTweetViewModel
import com.twitter.tweetview.core.TweetViewViewModel

class ReplyTweetItemBinder(
    private val composerTweetLoader: ComposerTweetLoader,
    private val tweetViewHelper: ReplyTweetViewHelper,
    viewModelBinderFactory: ViewBinderRegistry2
) : BindableListAdapter<LongValue, ReplyTweetViewHolder>(
    LongValue::class.java,
    viewModelBinderFactory
) {
    override fun createViewHolder(parent: ViewGroup): ReplyTweetViewHolder {
        return ReplyTweetViewHolder(parent)
    }

    override fun createViewModels(
        item: LongValue,
        releaseCompletable: CompletableAction
    ): Map<ViewModelKey, MapValue> {
        val tweetViewViewModel = TweetViewViewModel()
        val replyTweetViewModel: MviViewModel<ReportResult, ActionItem3, Void> =
            ReplyTweetViewModel(composerTweetLoader, tweetViewViewModel, releaseCompletable, tweetViewHelper).apply {
                // Dispatching SetReplyItem right after construction hands the item to the view
                // model before the map is returned.
                dispatch(ActionItem3.SetReplyItem(item))
            }
        return mapOf(
            ViewModelKey(TweetViewViewModel::class.java) to tweetViewViewModel,
            ViewModelKey(ReplyTweetViewModel::class.java) to replyTweetViewModel
        )
    }
}
