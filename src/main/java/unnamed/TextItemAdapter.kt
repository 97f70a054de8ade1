package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.twitter.util.user.UserIdentifier

open class TextItemAdapter(
    activity: Activity,
    owner: UserIdentifier,
    entryLookupManager: EntryLookupManager,
    lastReadMarkerHandler: FirstItemTracker,
    typingIndicatorController: TypingIndicatorController,
    educationController: ReactionEducationTracker
) : EntryListAdapter2<TextItemAdapter.TextItemViewHolder>(
    activity, owner, entryLookupManager, lastReadMarkerHandler, typingIndicatorController,
    educationController
) {
    private val paddingPx: Int
    protected val textItemBinder: ConversationEntryRenderer

    init {
        // Read once per adapter, so every bound row shares this bottom padding value.
        paddingPx = resources2.getDimensionPixelSize(Dimens.lastReadBottomPadding)
        textItemBinder = ConversationEntryRenderer(
            activity.resources,
            owner,
            entryLookupManager,
            lastReadMarkerHandler
        )
    }

    override fun bind(
        viewHolder: TextItemViewHolder, item: TimelineItem2,
        releaseCompletable: ReleaseCompletable
    ) {
        super.bind(viewHolder, item, releaseCompletable)
        val entry: ConversationEntry = item.entry
        textItemBinder.bind(viewHolder.binding, item, releaseCompletable)
        val unreadBadge: View? = viewHolder.unreadBadge
        // The badge view may be missing from the layout. Extra bottom padding is added only for
        // the entry whose timestamp the last-read marker targets, and other rows are left as they
        // are.
        if (unreadBadge != null && lastReadMarkerHandler.isTargetActive(entry.timestamp)) {
            unreadBadge.setPadding(
                unreadBadge.paddingLeft, unreadBadge.paddingTop,
                unreadBadge.paddingRight, paddingPx
            )
        }
        // Runs after the padding change, so the badge is bound with its final padding.
        bindUnreadBadge(viewHolder, entry)
    }

    override fun createViewHolder(parent: ViewGroup): TextItemViewHolder {
        return TextItemViewHolder(parent, textItemBinder)
    }

    /**
     * Subclasses can pass their own layoutResId. The inflated root must still be a ViewGroup for
     * the binding to be created.
     */
    open class TextItemViewHolder(
        root: ViewGroup,
        textItemBinder: ConversationEntryRenderer,
        layoutResId: Int = Layouts.textItem
    ) : EntryListAdapter2.EntryViewHolder(root, layoutResId) {
        val binding: TextViewHolder

        init {
            // Throws ClassCastException if heldView is not a ViewGroup.
            binding = textItemBinder.createViewHolder(heldView as ViewGroup)
        }
    }
}
