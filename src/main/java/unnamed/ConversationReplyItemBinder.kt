/*
 * Binds conversation reply-count items through the base ItemBinder with the conversationReplyCount
 * layout, then reports a see_more action on every bind. The action is filed under the item's
 * scribe component, or under timeline_conversation when it has none. The nested Factory matches
 * that item type to a lazily created binder.
 */
package unnamed

import com.twitter.timeline.itembinder.di.ConversationReplyCountObjectGraph.ReplyCountItemOptions

class ConversationReplyItemBinder(
    private val timelineItemScribeReporter: TimelineItemScribeReporter,
    builder: ReplyCountItemOptions,
) : ItemBinder<ConversationReplyCountItem>(
    ConversationReplyCountItem::class.java,
    builder,
    ItemBinder.FACTORY.fromLayout(ListItemKind.conversationReplyCount)
) {

    override fun bindItem(viewHolder: HeldViewHolder2, item: ConversationReplyCountItem) {
        super.bindItem(viewHolder, item)
        timelineItemScribeReporter.reportAction(
            item.scribeInfo?.component ?: "timeline_conversation",
            "see_more",
            null
        )
    }

    class Factory(lazyItemBinder: Lazy<ConversationReplyItemBinder>) :
        BaseListAdapter.ItemMatcherBase<ConversationReplyCountItem>(
            ConversationReplyCountItem::class.java, lazyItemBinder
        )
}
