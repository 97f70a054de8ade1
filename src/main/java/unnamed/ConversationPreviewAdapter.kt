/*
 * Binds a selectable group-conversation suggestion into a row that shows an avatar, a title, a
 * count of other participants and a checkmark. createViewHolder inflates the row layout and looks
 * up its views once. bind fills those views for each item and wires clicks so they hand the item's
 * suggestion to the injected clickListener.
 */
package unnamed

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.twitter.dm.ui.DMAvatar

class ConversationPreviewAdapter(
    private val conversationTitleFactory: Mapper2<InboxItem2, String>,
    private val clickListener: Transformer3<in Suggestion, UnitValue>,
    resources: Resources
) :
    BaseItemBinder2<SuggestionItem.GroupItem, ConversationPreviewAdapter.ConversationPreviewViewHolder>(
        SuggestionItem.GroupItem::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): ConversationPreviewViewHolder =
        ConversationPreviewViewHolder(parent)

    override fun bind(
        viewHolder: ConversationPreviewViewHolder,
        item: SuggestionItem.GroupItem,
        releaseCompletable: CompletableAction
    ) {
        val suggestion = item.suggestion2.inboxItem
        viewHolder.avatarView.setConversation(suggestion)
        viewHolder.nameView.text = conversationTitleFactory.apply(suggestion)
        // One is subtracted from the participant list size. For example, four participants give 3,
        // and that value both picks the plural form and fills the displayed number.
        val numberOfParticipants = suggestion.participants.size - 1
        viewHolder.previewView.text = viewHolder.heldView.resources.getQuantityString(
            R.plurals.dm_other_participants,
            numberOfParticipants,
            numberOfParticipants
        )
        // GONE rather than INVISIBLE, so an unselected row gives up the checkmark's space.
        viewHolder.checkmarkView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        viewHolder.setInteractive(item.isEnabled)

        // The listener is replaced on every bind, so a recycled holder always reports the item it
        // was bound to most recently.
        viewHolder.heldView.setOnClickListener { onPreviewClicked(item, it) }
    }

    private fun onPreviewClicked(
        item: SuggestionItem.GroupItem,
        ignored: View
    ) {
        clickListener.invoke(item.suggestion2)
    }

    class ConversationPreviewViewHolder(parent: ViewGroup) :
        BaseViewHolder2(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.dm_conversation_preview, parent, false)
        ) {
        val previewView: TextView = heldView.findViewById(ViewTagIds.preview)
        val avatarView: DMAvatar = heldView.findViewById(ViewTagIds.dm_avatar)
        val nameView: TextView = heldView.findViewById(ViewTagIds.name)
        val verifiedIconView: View = heldView.findViewById(ViewTagIds.dm_inbox_verified_icon)
        val checkmarkView: View = heldView.findViewById(ViewTagIds.checkmark)

        /**
         * A disabled row is dimmed to 0.3 opacity and stops taking clicks. The checkmark is not in
         * the faded set, so it keeps full opacity.
         */
        fun setInteractive(interactive: Boolean) {
            val opacity = if (interactive) 1f else 0.3f
            previewView.alpha = opacity
            avatarView.alpha = opacity
            nameView.alpha = opacity
            verifiedIconView.alpha = opacity

            heldView.isClickable = interactive
            heldView.isEnabled = interactive
        }
    }
}
