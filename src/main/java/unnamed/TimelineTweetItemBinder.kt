/*
 * Binds promoted tweet timeline items to an inflated timeline tweet layout, while the nested
 * matcher decides which items this binder handles. The binder keys each item by itself, treats
 * every item as bindable and adds a bottom connector rule on top of the base state. The matcher
 * adds display-type, media-orientation and edge-to-edge conditions to the base check.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.twitter.subscriptions.core.UndoSendViewModel
import com.twitter.subsystems.interests.ui.topics.implicitprompt.ImplicitTopicPromptViewModel
import javax.inject.Provider

class TimelineTweetItemBinder(
    timelineTweetViewBinder: TimelineTweetViewBinder,
    undoSendViewModelFactory: UndoSendViewModel.Factory,
    implicitTopicPromptViewModelFactory: ImplicitTopicPromptViewModel.ViewModelFactory
) : BaseItemBinder<PromotedTweet>(
    PromotedTweet::class.java,
    timelineTweetViewBinder,
    undoSendViewModelFactory,
    implicitTopicPromptViewModelFactory
) {
    override fun keyOf(item: PromotedTweet): PromotedTweet = item

    override fun isBindable(item: PromotedTweet): Boolean = true

    override fun populateState(stateBuilder: TweetViewViewState.Builder, timelineItem: PromotedTweet) {
        super.populateState(stateBuilder, timelineItem)
        val entityInfo = timelineItem.entityInfo

        // The connector shows only when it is not hidden and flags.hasBit1Or2() holds.
        stateBuilder.setShowBottomConnector(!entityInfo.isConnectorHidden && entityInfo.flags.hasBit1Or2())
    }

    override fun createViewHolder(parent: ViewGroup): ConstrainedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.timeline_tweet_item, parent, false)
        return ConstrainedViewHolder(view)
    }

    class TimelineTweetItemMatcher(
        lazyItemBinder: Provider<TimelineTweetItemBinder>
    ) : BaseItemBinder2.BaseFactory<PromotedTweet>(
        PromotedTweet::class.java,
        lazyItemBinder
    ) {
        override fun matches(item: PromotedTweet): Boolean {
            return super.matches(item)
                    && item.entityInfo.run {
                        val supportedType = !(DisplayTypes.isCompact(displayType) || DisplayTypes.isCarousel(displayType))
                        // Orientation is checked only for tweets with media and a nonzero
                        // contentType; a missing displayConfig gives null, which fails the check,
                        // and all other tweets pass.
                        val verticalMedia = if (item.tweet.hasMedia() && contentType != 0) {
                            item.displayConfig?.orientation == "Vertical"
                        } else {
                            true
                        }
                        supportedType && verticalMedia && MediaCropConfig.isEdgeToEdgeEnabled()
                    }
        }
    }
}
