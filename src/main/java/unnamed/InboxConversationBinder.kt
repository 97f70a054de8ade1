/*
 * Binds direct-message inbox conversation rows to recycled views. createViewHolder inflates the
 * row and caches its child views in ConversationViewHolder. bind unwraps the item's inbox data and
 * runs a binder for each field: avatar, timestamp, name, colors, preview, muted badge, verified
 * icon and delete button. It then attaches row click and long-click handlers that forward to the
 * optional click listener. The filter state is fixed at construction and decides, for every row,
 * whether the timestamp or the delete button shows.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.twitter.dm.ui.DMAvatar
import com.twitter.dm.widget.DMSafeEmojiTextView
import com.twitter.ui.widget.HighlightedRelativeLayout
import com.twitter.util.user.UserIdentifier

class InboxConversationBinder(
    owner: UserIdentifier,
    private val context: Context,
    private val clickController: ConversationClickListener?,
    private val filterState: FilterState
) : BaseItemBinder2<ConversationItem, ConversationViewHolder>(
    ConversationItem::class.java
) {
    /**
     * Looks up each child view once per inflated row; the casts require the layout to hold views
     * of these types, with a HighlightedRelativeLayout as its root.
     */
    class ConversationViewHolder(view: View) : BaseViewHolder2(view) {
        val rootLayout: HighlightedRelativeLayout = view as HighlightedRelativeLayout
        val avatar: DMAvatar = view.findViewById(R.id.dm_avatar) as DMAvatar
        val timestampView: TextView = view.findViewById(com.twitter.dm.R.id.timestamp) as TextView
        val nameView: TextView = view.findViewById(com.twitter.dm.R.id.name) as TextView
        val verifiedIcon: View = view.findViewById(com.twitter.dm.R.id.dm_inbox_verified_icon)
        val usernameView: TextView = view.findViewById(R.id.username) as TextView
        val mutedBadge: ImageView = view.findViewById(com.twitter.dm.R.id.muted_badge) as ImageView
        val deleteButton: ImageView = view.findViewById(com.twitter.dm.R.id.delete) as ImageView
        /**
         * Resets the preview's typeface to the default normal style once, at creation.
         */
        val previewText: DMSafeEmojiTextView = (view.findViewById(com.twitter.dm.R.id.preview) as DMSafeEmojiTextView)
            .apply { setTypefaceAll(null, 0) }
        var previewIndex: Int = -1
    }

    /**
     * Loaded once per binder and handed to every preview formatter.
     */
    private val emojiAssets: Map<String, EmojiAsset> = DmReactionsRepository.get().getEmojiAssets()
    private val nameFormatter: Mapper2<InboxItem2, String> = DisplayNameResolver(context, owner)
    private val isCompact: Boolean = ContextUtils.isCompact(context)
    private val avatarSize: Int = context.resources.getDimensionPixelSize(R.dimen.avatar_size)
    /**
     * Untrusted low-quality rows show a delete button instead of a timestamp; every other filter
     * state does the reverse.
     */
    private val deleteVisibility: Int = if (filterState == FilterState.UNTRUSTED_LOW_QUALITY) View.VISIBLE else View.GONE
    private val timestampVisibility: Int = if (filterState == FilterState.UNTRUSTED_LOW_QUALITY) View.GONE else View.VISIBLE

    private fun bindTimestamp(viewHolder: ConversationViewHolder, inboxItem: InboxItem2) {
        // Skips formatting when the timestamp will be hidden, but visibility is still set below so
        // recycled views take the right state.
        if (filterState != FilterState.UNTRUSTED_LOW_QUALITY) {
            // A zero timestamp counts as missing, leaving empty displayed text and an empty
            // content description.
            val timestamp = inboxItem.timestamp.takeIf { it != 0L }
            val relativeTimestamp = timestamp?.let { RelativeTimeFormatter.formatRelativeSince(context.resources, it) }
            val fullTimestamp = if (timestamp == null) "" else RelativeTimeFormatter.formatRelativeTimestamp(context.resources, timestamp)
            // The short relative text is displayed, while the fuller form goes to
            // contentDescription for accessibility services.
            viewHolder.timestampView.text = relativeTimestamp ?: ""
            viewHolder.timestampView.contentDescription = fullTimestamp
        }
        viewHolder.timestampView.visibility = timestampVisibility
    }

    private fun bindName(viewHolder: ConversationViewHolder, inboxItem: InboxItem2) {
        viewHolder.nameView.text = nameFormatter.apply(inboxItem)
        val username = inboxItem.screenName
        // Hides the username view when there is no screen name, rather than leaving an empty gap.
        viewHolder.usernameView.visibility = if (username == null) View.GONE else View.VISIBLE
        viewHolder.usernameView.text = username
    }

    private fun bindVerified(viewHolder: ConversationViewHolder, inboxItem: InboxItem2) {
        val hasFollowingFirst = UserListUtils.hasFollowingFirst(inboxItem.isGroup, inboxItem.participants)
        // The verified icon's visibility follows UserListUtils.hasFollowingFirst for the item's
        // group flag and participants.
        viewHolder.verifiedIcon.visibility = if (hasFollowingFirst) View.VISIBLE else View.GONE
    }

    private fun onConversationLongClick(item: ConversationItem, view: View): Boolean {
        clickController?.onLongPress(item)
        // Returning true marks the long press as consumed, so Android does not also fire the row's
        // click.
        return true
    }

    private fun onConversationClick(item: ConversationItem, view: View) {
        clickController?.onClick(item)
    }

    private fun bindClickListener(viewHolder: ConversationViewHolder, inboxItem: InboxItem2) {
        viewHolder.avatar.setOnClickListener { view -> onAvatarClick(inboxItem, view) }
        viewHolder.avatar.setConversation(inboxItem)
    }

    private fun onAvatarClick(inboxItem: InboxItem2, view: View) {
        // Group avatars report the whole item; one-to-one avatars report the first participant's
        // user id, or -1 when there is none.
        if (inboxItem.isGroup) {
            clickController?.onGroupAvatarClick(inboxItem)
        } else {
            val participant = MapChecks.firstOrNull(inboxItem.participants)
            clickController?.onUserAvatarClick(participant?.userId ?: -1L)
        }
    }

    private fun bindDeleteButton(viewHolder: ConversationViewHolder, inboxItem: InboxItem2, previewIndex: Int) {
        // The listener captures the preview index from bind time and passes it to onDelete.
        viewHolder.deleteButton.setOnClickListener { view -> onDeleteClick(inboxItem, previewIndex, view) }
        viewHolder.deleteButton.visibility = deleteVisibility
    }

    private fun onDeleteClick(item: InboxItem2, previewIndex: Int, view: View) {
        clickController?.onDelete(item, previewIndex)
    }

    private fun bindMutedBadge(viewHolder: ConversationViewHolder, inboxItem: InboxItem2) {
        // Visibility and accessibility importance change together, so screen readers skip the
        // badge while it is hidden.
        if (inboxItem.isMuted) {
            viewHolder.mutedBadge.visibility = View.VISIBLE
            TextUtils2.setImportantForAccessibility(viewHolder.mutedBadge, View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        } else {
            viewHolder.mutedBadge.visibility = View.GONE
            TextUtils2.setImportantForAccessibility(viewHolder.mutedBadge, View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        }
    }

    private fun bindPreview(viewHolder: ConversationViewHolder, inboxItem: InboxItem2) {
        // Removes any compound drawables left on a reused view before the new preview text is set.
        viewHolder.previewText.setCompoundDrawablesAll(null, null, null, null)
        viewHolder.previewText.text = NotificationTextFormatter.Builder()
            .setData(inboxItem)
            .setResources(context.resources)
            .setUserMap(emojiAssets)
            .build()
            .text
    }

    private fun bindTextColors(viewHolder: ConversationViewHolder, inboxItem: InboxItem2) {
        viewHolder.rootLayout.setHighlighted(inboxItem.isHighlighted)
        // The root highlight and the preview and timestamp colors all follow the same
        // isHighlighted flag.
        val textColor = ColorResolver2.resolve(context,
            if (inboxItem.isHighlighted) ColorRes.highlighted else ColorRes.normal)
        viewHolder.previewText.setTextColor(textColor)
        viewHolder.timestampView.setTextColor(textColor)
    }

    override fun bind(viewHolder: ConversationViewHolder, conversation: ConversationItem, releaseCompletable: CompletableAction) {
        // The base binder gets the release signal and binds first, before the per-field binders
        // run.
        super.bind(viewHolder, conversation, releaseCompletable)
        val inboxItem = conversation.getInboxItem()
        bindClickListener(viewHolder, inboxItem)
        bindTimestamp(viewHolder, inboxItem)
        bindName(viewHolder, inboxItem)
        bindTextColors(viewHolder, inboxItem)
        bindPreview(viewHolder, inboxItem)
        bindMutedBadge(viewHolder, inboxItem)
        bindVerified(viewHolder, inboxItem)
        bindDeleteButton(viewHolder, inboxItem, conversation.getPreviewIndex())
        // Handlers are reattached on every bind because the holder is reused for different
        // conversations.
        ViewUtils.setOnLongClickListener(viewHolder.heldView) { view -> onConversationLongClick(conversation, view) }
        viewHolder.heldView.setOnClickListener { view -> onConversationClick(conversation, view) }
    }

    override fun createViewHolder(parent: ViewGroup): ConversationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false inflates with the parent's layout parameters without adding the view to
        // the parent.
        val itemView = inflater.inflate(R.layout.dm_inbox_row_view, parent, false)
        return ConversationViewHolder(itemView)
    }
}
