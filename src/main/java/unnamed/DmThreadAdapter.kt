/*
 * Binds direct-message entries to byline views and serves as the listener for every view it
 * creates, so view callbacks feed back into its state. Each bind sets the timestamp, opens read
 * receipts with the selected margins only for the entry matching visibleEntryId, and shows draft
 * or sent status. pendingRequestIds is filled while drafts bind and emptied by onSendStatusShown.
 * View tags written on each bind let the next bind tell whether a pending status animator still
 * belongs to its entry.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.twitter.dm.ui.widget.MessageBylineView
import com.twitter.util.user.UserIdentifier
import java.lang.ref.WeakReference

class DmThreadAdapter(
    private val owner: UserIdentifier,
    context: Context,
    private val timestampGenerator: ActivityHelper2,
    private val scrollHandler: ViewCallback,
    private val pageCountUpdater: (Int) -> Unit
) : BaseItemBinder2<DMMessageEntry<*>, MessageBylineView>(
    DMMessageEntry::class.java as Class<DMMessageEntry<*>>
),
    MessageBylineView.OnReadReceiptsListener,
    MessageBylineView.OnMessageListener {

    private val resources: Resources = context.resources
    /**
     * Colors, strings and dimensions are resolved once here from the constructor's context and
     * reused for every bind.
     */
    private val sendingColor = ColorResolver2.getColorFromAttr(context, ColorRes.draftSendingColor)
    private val errorColor = ContextCompat.getColor(context, ColorIds2.errorColor)
    private val sendingText = resources.getString(ResourceIds38.direct_message_sending)
    private val contentIndent = resources.getDimensionPixelSize(DimenIds.bylineIndent)
    private val contentPaddingTop = resources.getDimensionPixelSize(DimenIds.bylinePaddingTop)
    private val selectedIndent = resources.getDimensionPixelSize(DimenIds.selectedBylineIndent)
    private val selectedPaddingTop = resources.getDimensionPixelSize(ButtonResources.selectedBylinePaddingTop)
    private val highlightSpan = ForegroundColorSpan(0)

    /**
     * Id of the one entry whose read receipts are open; 0 means none, and it is reset to 0 when
     * receipts are hidden.
     */
    var visibleEntryId: Long = 0L
    /**
     * Held weakly so the adapter does not keep a recycled view alive; onMessageClicked uses it to
     * close receipts opened on a different view.
     */
    private var lastBylineView = WeakReference<MessageBylineView>(null)
    private var pendingRequestIds: Set<String> = emptySet()

    override fun createViewHolder(parent: ViewGroup): MessageBylineView {
        return MessageBylineView(
            parent.context,
            owner,
            this as MessageBylineView.OnReadReceiptsListener,
            this as MessageBylineView.OnMessageListener
        )
    }

    override fun bindViewHolder(
        viewHolder: MessageBylineView,
        entry: DMMessageEntry<*>,
        releaseCompletable: CompletableAction
    ) {
        viewHolder.setTimestampText(timestampGenerator.generate(entry))

        if (entry.getId() == visibleEntryId) {
            if (!viewHolder.isReadReceiptsShown()) viewHolder.showReadReceipts()
            val indent = if (entry.isOutgoing()) 0 else selectedIndent
            viewHolder.setBylineMargins(indent, selectedPaddingTop)
        } else {
            if (viewHolder.isReadReceiptsShown() && entry.getId() != visibleEntryId) {
                viewHolder.hideReadReceipts()
            }
            val indent = if (entry.isOutgoing()) 0 else contentIndent
            viewHolder.setBylineMargins(indent, contentPaddingTop)
        }

        // Must run before the tags are rewritten below, because matchesBoundEntry compares the new
        // entry against the tags left by this view's previous bind. Written first, the tags would
        // always match.
        val existingRunnable = viewHolder.getTag(ViewTagIds.statusAnimator) as? Runnable
        val isSameEntry = existingRunnable?.let {
            matchesBoundEntry(viewHolder, entry)
        } ?: false
        // An animator posted for a different request, type or delivery status is cancelled; one
        // for the same entry keeps running, and bindDraftStatus then posts no second one.
        if (existingRunnable != null && !isSameEntry) {
            viewHolder.removeCallbacks(existingRunnable)
        }

        viewHolder.setTag(ViewTagIds.requestId, entry.getRequestId())
        viewHolder.setTag(ViewTagIds.entryType, entry.getType())
        // stored as the status code so that matchesBoundEntry can compare it
        viewHolder.setTag(ViewTagIds.deliveryStatus, getDeliveryState(entry).getCode())

        // Message2 entries are handled as drafts. Any other entry shows the sent status only while
        // its request id is still in pendingRequestIds, which holds ids recorded by earlier draft
        // binds.
        if (entry is Message2) {
            bindDraftStatus(viewHolder, entry, isSameEntry)
        } else {
            val requestId = entry.getRequestId()
            if (requestId != null && pendingRequestIds.contains(requestId)) {
                viewHolder.showSentStatus()
            } else {
                viewHolder.hideSentStatus()
            }
        }
    }

    private fun bindDraftStatus(
        view: MessageBylineView,
        draft: Message2,
        isSameEntry: Boolean
    ) {
        Assertions.checkTrue(draft.isDraft())

        val requestId = draft.getRequestId()
        if (requestId != null) {
            pendingRequestIds = pendingRequestIds + requestId
        }

        view.showDraftStatus()
        // SENDING and RETRYING differ only in colour: while uploading they show the fixed
        // uploading text, otherwise they post an ellipsis animator unless the current one already
        // belongs to this entry. Every other status, NONE included, shows the failed text.
        when (draft.getSendStatus()) {
            Message2.DeliveryStatus.SENDING -> {
                view.setDraftStatusColor(sendingColor)
                if (!draft.isUploading()) {
                    if (!isSameEntry) postStatusUpdate(view, draft)
                } else {
                    view.setDraftStatusText(resources.getString(ResourceIds38.direct_message_uploading))
                }
            }
            Message2.DeliveryStatus.RETRYING -> {
                view.setDraftStatusColor(errorColor)
                if (!draft.isUploading()) {
                    if (!isSameEntry) postStatusUpdate(view, draft)
                } else {
                    view.setDraftStatusText(resources.getString(ResourceIds38.direct_message_uploading))
                }
            }
            else -> {
                view.setDraftStatusText(resources.getString(ResourceIds38.direct_message_failed))
                view.setDraftStatusColor(errorColor)
            }
        }
    }

    private fun postStatusUpdate(view: MessageBylineView, draft: DMMessageEntry<*>) {
        // Stored under the statusAnimator tag so the next bind of this view can find it and remove
        // it from the view's queue.
        val animator = EllipsisAnimator(view, draft, sendingText, highlightSpan)
        view.setTag(ViewTagIds.statusAnimator, animator)
        view.post(animator)
    }

    override fun onReadReceiptsShown(entryId: Long, isVisible: Boolean, view: MessageBylineView) {
        // Selects this entry, so later binds open receipts only for this id and hide them on every
        // other row.
        visibleEntryId = entryId
        scrollHandler.attachView(view)
        lastBylineView = WeakReference(view)
        Analytics.log(ClientEventLog().withEventName("messages:thread::read_receipts:impression"))
    }

    override fun onSendStatusShown(requestId: String) {
        pendingRequestIds = pendingRequestIds - requestId
    }

    override fun onReadReceiptsHidden(entryId: Long, wasVisible: Boolean) {
        lastBylineView.clear()
        visibleEntryId = 0L
    }

    override fun onMessageClicked(currentView: MessageBylineView) {
        val lastView = lastBylineView.get()
        // Only a different view that still shows receipts is closed, with animation when it allows
        // it; a click on the open view leaves it alone.
        if (lastView != null && lastView != currentView && lastView.isReadReceiptsShown()) {
            if (lastView.canAnimateReadReceipts()) lastView.animateHideReadReceipts() else lastView.hideReadReceipts()
        }
        Analytics.log(ClientEventLog().withEventName("messages:thread::message:click"))
    }

    override fun onReadReceiptsExpanded(pageNumber: Int) {
        pageCountUpdater(pageNumber)
        Analytics.log(ClientEventLog().withEventName("messages:thread::read_receipts:expand"))
    }

    companion object {
        fun matchesBoundEntry(
            view: MessageBylineView,
            entry: DMMessageEntry<*>
        ): Boolean {
            // True only when the entry has a non-null request id equal to the stored tag and both
            // type and delivery-status code match. A null request id never matches, so any
            // existing animator is removed.
            return entry.getRequestId()?.let { it == view.getTag(ViewTagIds.requestId) } == true &&
                entry.getType() == view.getTag(ViewTagIds.entryType) &&
                getDeliveryState(entry).getCode() == (view.getTag(ViewTagIds.deliveryStatus) as? Int)
        }

        private fun getDeliveryState(entry: DMMessageEntry<*>): Message2.DeliveryStatus {
            return (entry as? Message2)?.getSendStatus() ?: Message2.DeliveryStatus.NONE
        }
    }
}
