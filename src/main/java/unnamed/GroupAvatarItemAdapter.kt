/*
 * Renders conversation entries about a group avatar change: the row shows the stored group avatar,
 * and tapping it navigates with ImageActivityArgs built from that avatar. The avatar lives in
 * groupAvatar and is set through updateGroupAvatar. bindViewHolder reads it on each bind, so a row
 * bound before an update keeps what it showed until it is bound again. After the avatar work,
 * binding falls through to TextItemAdapter for the text part.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.twitter.media.ui.fresco.FrescoMediaImageView
import com.twitter.navigation.profile.ImageActivityArgs
import com.twitter.util.user.UserIdentifier

class GroupAvatarItemAdapter(
    activity: Activity,
    owner: UserIdentifier,
    entryLookupManager: EntryLookupManager,
    lastReadMarkerHandler: FirstItemTracker,
    typingIndicatorController: TypingIndicatorController,
    educationController: ReactionEducationTracker,
    private val navigator: Navigator<*>
) : TextItemAdapter(
    activity, owner, entryLookupManager, lastReadMarkerHandler, typingIndicatorController,
    educationController
) {
    private var groupAvatar: AvatarType? = null
    private fun onAvatarClicked(currentAvatar: AvatarType) {
        val args: ImageActivityArgs = toImageActivityArgs(currentAvatar)
        navigator.navigateTo(args)
    }

    override fun bindViewHolder(
        viewHolder: TextItemAdapter.TextItemViewHolder,
        item: TimelineItem2,
        releaseCompletable: CompletableAction
    ) {
        // Holders of any other type return here without any binding, not even the base text
        // binding.
        if (viewHolder !is GroupAvatarViewHolder) {
            return
        }
        // The cast throws ClassCastException if the item's entry is not an
        // UpdateConversationAvatarEntry.
        val conversationEntry = item.entry as UpdateConversationAvatarEntry
        if (conversationEntry.isAvatarChange(groupAvatar)) {
            // Relies on isAvatarChange being true only when groupAvatar is non-null; otherwise
            // this line throws NullPointerException.
            val currentAvatar: AvatarType = groupAvatar!!

            val view: FrescoMediaImageView = viewHolder.avatarView
            view.visibility = View.VISIBLE
            view.setImageRequest(ImageMapper.toImageRequest(currentAvatar.url, currentAvatar.size))

            // The listener captures the avatar as it was at bind time, so a later
            // updateGroupAvatar does not change what a tap opens until the row is rebound.
            view.setOnClickListener(
                View.OnClickListener {
                    this.onAvatarClicked(currentAvatar)
                }
            )
        } else {
            // Holders are reused, so hiding the view here keeps a recycled row from still showing
            // an earlier avatar.
            viewHolder.avatarView.visibility = View.GONE
        }
        super.bindViewHolder(viewHolder, item, releaseCompletable)
    }

    override fun createViewHolder(parent: ViewGroup): TextItemAdapter.TextItemViewHolder {
        return GroupAvatarViewHolder(parent, textItemBinder)
    }

    /**
     * Returns true only when the new value differs by equals from the stored one; setting the same
     * avatar twice returns true, then false.
     */
    fun updateGroupAvatar(groupAvatar: AvatarType?): Boolean {
        val updateStatus = this.groupAvatar != groupAvatar
        this.groupAvatar = groupAvatar
        return updateStatus
    }

    /**
     * Inflates group_avatar_entry through the base holder and looks up the avatar image view once,
     * at construction.
     */
    class GroupAvatarViewHolder(root: ViewGroup, inlineTextItemBinder: ConversationEntryRenderer) :
        TextItemAdapter.TextItemViewHolder(root, inlineTextItemBinder, R.layout.group_avatar_entry) {
        val avatarView: FrescoMediaImageView

        init {
            avatarView = heldView.findViewById(R.id.avatar)
        }
    }
}
