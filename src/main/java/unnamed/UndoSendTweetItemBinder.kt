/*
 * Binds timeline tweets into a separate undo-send row layout, built on the shared tweet binding in
 * the base class. createViewHolder inflates that row. bindViewHolder lets the base class bind
 * first, then sets the row's background from the tweet's display info and clears the content click
 * listener. TweetItemMatcher decides which timeline tweet items are sent to this binder instead of
 * the usual one.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.twitter.subscriptions.core.UndoSendViewModel
import com.twitter.subsystems.interests.ui.topics.implicitprompt.ImplicitTopicPromptViewModel
import javax.inject.Provider

/**
 * ItemBinder for tweets shown with the undo send row layout.
 */
class UndoSendTweetItemBinder(
    timelineTweetItemBinder: TimelineTweetBinder,
    undoSendViewModelFactory: UndoSendViewModel.Factory,
    implicitTopicPromptViewModelFactory: ImplicitTopicPromptViewModel.ViewModelFactory,
    eventReporter: ExploreImmersiveScribeLogger,
    immersiveLinger: ImmersiveLingerHelper
) : BaseTweetItemBinder(
    timelineTweetItemBinder,
    undoSendViewModelFactory,
    implicitTopicPromptViewModelFactory,
    eventReporter,
    immersiveLinger
) {

    override fun bindViewHolder(
        viewHolder: TweetViewHolder,
        item: TimelineTweetItem,
        releaseCompletable: ReleaseCompletable
    ) {
        // The base binding runs first; the background and listener changes below come after it on
        // the same views.
        super.bindViewHolder(viewHolder, item, releaseCompletable)
        // Parses the tweet's display background color, with Color.BLACK passed as the fallback
        // value.
        val tweetViewBackgroundColor =
            HexColors.parse(item.tweet.status.displayInfo.backgroundColor, Color.BLACK)
        viewHolder.heldView.setBackgroundColor(tweetViewBackgroundColor)
        // Removes any click listener from the content view, so tapping the content starts no
        // action from a listener.
        viewHolder.getContentView().setOnClickListener(null)
    }

    override fun createViewHolder(parent: ViewGroup): TweetViewHolder {
        val rowView = LayoutInflater.from(parent.context)
            .inflate(R.layout.undo_send_tweet_row, parent, false)
        return TweetViewHolder(rowView)
    }

    /**
     * Since the Undo Send tweet view uses a different layout to the
     * usual one, a different Item Matcher makes sure the right view holder
     * is used in the right situation.
     */
    class TweetItemMatcher(
        lazyItemBinder: Provider<UndoSendTweetItemBinder?>,
        private val tweetContentHostFactory: SensitiveMediaState
    ) : ItemBinder.ItemMatcherBase<TimelineTweetItem>(TimelineTweetItem::class.java, lazyItemBinder) {

        /**
         * An item matches only if the base class check passes, its item type is 23, and no content
         * host can be created for its tweet; && stops at the first false check.
         */
        override fun matches(item: TimelineTweetItem): Boolean {
            return super.matches(item)
                    && item.getItemType() == 23
                    && !tweetContentHostFactory.canCreateHost(item.tweet, item)
        }
    }
}
