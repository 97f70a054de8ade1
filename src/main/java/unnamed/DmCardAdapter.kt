/*
 * Binds direct-message rows that carry a card attachment. The adapter creates a DmCardViewHolder
 * from the result_link layout. On bind, it hands card rows, the current user and the click action
 * to the holder, which asks dmCardViewFactory for a card view and puts it in the user_link
 * container.
 */
package unnamed

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import com.twitter.util.user.UserIdentifier

class DmCardAdapter(
    private val res: Resources,
    private val dmCardViewFactory: DmCardViewFactory,
    private val currentUser: UserIdentifier,
    private val conversationClickAction: (InboxRow.MessageRow) -> Unit
) :
    BaseItemBinder2<InboxRow.MessageRow, DmCardAdapter.DmCardViewHolder>(
        InboxRow.MessageRow::class.java
    ) {

    override fun bind(
        viewHolder: DmCardAdapter.DmCardViewHolder,
        item: InboxRow.MessageRow,
        releaseCompletable: CompletableAction
    ) {
        super.bind(viewHolder, item, releaseCompletable)

        // Other MessageRow kinds get only the base binding from super.bind; the card logic runs
        // only for CardMessageRow items.
        if (item is InboxRow.MessageRow.AttachmentMessageRow.CardMessageRow) {
            viewHolder.bindCardRow(item, currentUser, conversationClickAction)
        }
    }

    override fun createViewHolder(parent: ViewGroup): DmCardAdapter.DmCardViewHolder =
        DmCardViewHolder(parent, dmCardViewFactory)

    class DmCardViewHolder(parent: ViewGroup, private val dmCardViewFactory: DmCardViewFactory) : BaseDmRowViewHolder<InboxRow.MessageRow.AttachmentMessageRow.CardMessageRow>(
        LayoutInflater.from(parent.context).inflate(DmSearchLayouts.result_link, parent, false)
    ) {

        private val userLinkContainer: ViewGroup = heldView.findViewById(DmSearchIds.user_link)

        override fun bindRow(
            item: InboxRow.MessageRow.AttachmentMessageRow.CardMessageRow,
            currentUser: UserIdentifier
        ) {
            super.bindRow(item, currentUser)

            // The container is cleared only when the factory returns a view; on null the existing
            // children stay as they are.
            dmCardViewFactory.createCardView(item.attachment.cardData)?.also { card ->
                card.tag = item.attachment.cardData.cardId
                userLinkContainer.removeAllViews()
                userLinkContainer.addView(card)
            }
        }
    }
}
