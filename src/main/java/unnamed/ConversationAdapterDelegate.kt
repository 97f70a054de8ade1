/*
 * Shows one inbox person row as a card with the other user's avatar, display name and username,
 * and sends taps to two injected actions. onCreateViewHolder inflates the row layout, and the
 * holder looks up its three child views once. onBindViewHolder then fills those views from the
 * item and sets the click listeners. Card taps go to the conversation action and avatar taps go to
 * the avatar action.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.twitter.media.ui.image.UserImageView

public class ConversationAdapterDelegate(
    private val conversationClickAction: Transformer3<in InboxRow.PersonRow, UnitValue>,
    private val avatarClickAction: Transformer3<in InboxRow.PersonRow, UnitValue>
) : BaseItemBinder2<InboxRow.PersonRow, ConversationAdapterDelegate.ConversationViewHolder>(
    InboxRow.PersonRow::class.java
) {
    private fun onConversationClick(item: InboxRow.PersonRow, view: View) {
        conversationClickAction(item)
    }

    private fun onAvatarClick(item: InboxRow.PersonRow, view: View) {
        avatarClickAction(item)
    }

    override fun onBindViewHolder(
        viewHolder: ConversationViewHolder,
        item: InboxRow.PersonRow,
        releaseCompletable: CompletableAction
    ) {
        val cardView = viewHolder.heldView
        // A null display name leaves the view with null text, and the direction mark is added only
        // when a name exists.
        viewHolder.displayNameView.text = item.otherUser.displayName?.prependDirectionMark()
        viewHolder.avatarView.setUser(item.otherUser)
        viewHolder.usernameView.text = item.otherUser.username.addAtPrefix()

        // Recycled holders are bound again for other items, so each bind installs fresh listeners
        // that capture the current item.
        cardView.setOnClickListener { view -> onConversationClick(item, view) }
        viewHolder.avatarView.setOnClickListener { view -> onAvatarClick(item, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ConversationViewHolder = ConversationViewHolder(parent)

    public class ConversationViewHolder(parent: ViewGroup) : BaseViewHolder2(
        LayoutInflater.from(parent.context).inflate(
            LayoutIds23.person_row,
            parent, false
        )
    ) {
        public val avatarView: UserImageView = heldView.findViewById(InboxViewIds.avatar)
        public val displayNameView: TextView = heldView.findViewById(InboxViewIds.display_name)
        public val usernameView: TextView = heldView.findViewById(InboxViewIds.username)
    }
}
