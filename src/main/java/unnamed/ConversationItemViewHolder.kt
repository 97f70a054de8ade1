/*
 * Shows one share-sheet conversation row for either a group or a single user: bind stores the item
 * and branches on its subtype to fill avatar, name, username and verified badge, and a click wraps
 * the stored item in SelectedShareSheetViewData for the selection listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.twitter.dm.ui.DMAvatar

import unnamed.ExternalAppItems.ListItemViewData
import unnamed.ExternalAppItems.ListItemViewData.GroupItem
import unnamed.ExternalAppItems.ListItemViewData.UserItem

internal class ConversationItemViewHolder(parent: ViewGroup, dialogItemNavigationDelegate: ItemSelectListener<SelectedShareSheetViewData>)
        : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.share_sheet_conversation_item, parent, false)), HeldViewHolder {

    // region Views
    private val avatarView: DMAvatar = itemView.findViewById(R.id.dm_avatar)
    private val nameView: TextView = itemView.findViewById(R.id.name)
    private val usernameView: TextView = itemView.findViewById(R.id.username)
    private val verifiedIconView: ImageView = itemView.findViewById(R.id.dm_inbox_verified_icon)
    // endregion Views

    private lateinit var item: ListItemViewData

    init {
        // Set once in init; the lambda reads item at click time, so it follows the latest bind,
        // and a click before any bind throws because item is lateinit.
        itemView.setOnClickListener {
            dialogItemNavigationDelegate.onItemSelected(SelectedShareSheetViewData(item))
        }
    }

    fun bind(item: ListItemViewData) {
        this.item = item
        // Only GroupItem and UserItem are handled; each branch rewrites every view it touches.
        when (item) {
            is GroupItem -> bindConversation(item)
            is UserItem -> bindUser(item)
        }
    }

    private fun bindConversation(conversation: GroupItem) {
        avatarView.setConversation(conversation.inboxItem)
        // Holders are recycled, so the group path hides the badge and username explicitly and
        // bindUser sets both back.
        verifiedIconView.visibility = View.GONE
        nameView.text = conversation.title
        usernameView.visibility = View.GONE
    }

    private fun bindUser(userItem: UserItem) {
        val user = userItem.user
        avatarView.setUser(user)
        // Example: verified=false gives GONE, so a badge left by an earlier verified user
        // disappears.
        verifiedIconView.visibility = if (user.verified) View.VISIBLE else View.GONE
        nameView.text = user.fullName
        usernameView.text = TextFormatUtils.formatUsername(user.username)
        usernameView.visibility = View.VISIBLE
    }

    override fun getHeldView(): View {
        return itemView
    }
}
