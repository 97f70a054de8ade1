package unnamed

import android.app.Activity
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import com.twitter.util.user.UserIdentifier

/**
 * Binds TimelineItem2 rows. Each bind looks up the primary and secondary entry for the item's
 * entryId and keeps them in adapter-wide fields, so secondaryEntry and isSecondaryMissing describe
 * only the most recently bound item.
 */
abstract class EntryListAdapter2<VH : EntryListAdapter2.EntryViewHolder>(
    protected val activity: Activity,
    protected val owner: UserIdentifier,
    protected val entryLookupManager: EntryLookupManager,
    protected val lastReadMarkerHandler: FirstItemTracker,
    private val typingIndicatorController: TypingIndicatorController,
    private val educationController: ReactionEducationTracker
) : BaseItemBinder2<TimelineItem2, VH>(TimelineItem2::class.java) {
    private var primaryEntry: SerializableItem<*>? = null
    var secondaryEntry: SerializableItem<*>? = null
        private set
    private var secondaryMissing = false
    private var interactive = false
    val resources: Resources
    private val participantRenderer = ParticipantsRenderer(owner)

    private fun releaseViewHolder(viewHolder: VH) {
        viewHolder.onRelease()
    }

    override fun bindItemView(entryViewHolder: VH, timelineItem2: TimelineItem2) {
        super.bindItemView(entryViewHolder, timelineItem2)
        // After the base binding, the item is marked as seen only while education is still due.
        if (educationController.shouldShowEducation()) {
            educationController.onEducationMessageSeen(timelineItem2.entryId)
        }
    }

    private fun updateEducationMarker(viewHolder: VH, entry: SerializableItem<*>) {
        if (educationController.shouldShowFor(entry.timestamp)) {
            educationController.forceShow()
            viewHolder.setEducationalMarkerVisible(true)
        } else {
            viewHolder.setEducationalMarkerVisible(false)
        }
    }

    open fun bindUnreadBadge(viewHolder: VH, entry: SerializableItem<*>) {
        val unreadBadge = viewHolder.unreadBadge
        val countText = viewHolder.unreadCountText
        if (unreadBadge != null && countText != null) {
            // Reset to GONE first because holders are reused, so a badge shown for an earlier
            // entry would otherwise stay visible.
            unreadBadge.visibility = View.GONE
            if (lastReadMarkerHandler.isTargetActive(entry.timestamp)) {
                val unreadCount = lastReadMarkerHandler.position
                unreadBadge.visibility = View.VISIBLE
                // unreadCount is both the plural selector and the format argument. For example, 3
                // picks the plural form and fills in 3.
                countText.text = resources.getQuantityString(Plurals.unread_count, unreadCount, unreadCount)
            }
        }
        // Runs even when the holder has no badge views, so the marker is always updated.
        updateEducationMarker(viewHolder, entry)
    }

    private fun bindParticipants(
        intent: VH,
        timelineItem2: TimelineItem2,
        releaseCompletable: CompletableAction
    ) {
        // Participants are shown only for group items in non-interactive mode. Otherwise the view
        // is cleared, which hides it rather than removing it.
        if (!isInteractive && timelineItem2.isGroup) {
            val participantsView = intent.participantsView
                ?: participantRenderer.createParticipantsView(intent.heldView as ViewGroup?)
            intent.participantsView = participantsView
            participantRenderer.bind(intent.participantsView!!, timelineItem2, releaseCompletable)
        } else {
            intent.participantsView = null
        }
    }

    open fun setInteractive(interactive: Boolean) {
        this.interactive = interactive
    }

    open val isInteractive: Boolean
        get() = interactive

    open fun setParticipants(participants: List<Participant>) {
        participantRenderer.setParticipants(participants)
    }

    val isSecondaryMissing: Boolean
        get() = secondaryMissing

    fun isOwnEntry(entry: SerializableItem<*>): Boolean {
        return entry.isOwnedBy(owner.id)
    }

    override fun bind(viewHolder: VH, item: TimelineItem2, releaseCompletable: CompletableAction) {
        primaryEntry = entryLookupManager.lookupPrimary(item.entryId)
        secondaryEntry = entryLookupManager.lookupSecondary(item.entryId)
        // Must be set before updateIndicator, which reads it.
        secondaryMissing = secondaryEntry == null
        typingIndicatorController.updateIndicator(viewHolder.heldView, secondaryMissing)
        bindParticipants(viewHolder, item, releaseCompletable)
        // The holder is released only when releaseCompletable completes, not when bind returns.
        releaseCompletable.onCompleteRun { releaseViewHolder(viewHolder) }
    }

    abstract class EntryViewHolder(
        root: ViewGroup,
        layoutResId: Int
    ) : BaseViewHolder2<View?>(
        LayoutInflater.from(root.context).inflate(Layouts.entry_container, root, false)
    ) {
        var participantsView: ParticipantsRenderer.ParticipantsView? = null
            set(value) {
                // Assigning the current view again does nothing, so it is never added twice.
                if (value != field) {
                    if (value != null) {
                        // Add to layout.
                        (heldView as ViewGroup?)!!.addView(value.heldView, 0)
                    } else {
                        // Hidden rather than removed from the layout.
                        field?.heldView?.visibility = View.GONE
                    }
                    field = value
                }
            }

        val unreadBadge: View? = heldView.findViewById(ViewTagIds.unread_badge)
        val unreadCountText: TextView? = unreadBadge?.findViewById(ViewTagIds.unread_count_text)
        private val educationalMarkerStub: ViewStub =
            heldView.findViewById<ViewStub>(ViewTagIds.educational_marker_stub)
        private var educationalMarkerView: View? = null

        /**
         * The subclass layout fills the content stub during construction, so each holder inflates
         * it exactly once.
         */
        init {
            val configuredContainerStub = heldView.findViewById<ViewStub>(ViewTagIds.content_stub)
            configuredContainerStub.layoutResource = layoutResId
            configuredContainerStub.inflate()
        }

        open fun onRelease() {
        }

        fun setEducationalMarkerVisible(visible: Boolean) {
            if (visible) {
                // A ViewStub can be inflated only once, so the inflated view is kept and only its
                // visibility changes afterwards.
                if (educationalMarkerView == null) {
                    educationalMarkerView = educationalMarkerStub.inflate()
                }
                educationalMarkerView!!.visibility = View.VISIBLE
            } else {
                educationalMarkerView?.visibility = View.GONE
            }
        }
    }

    init {
        resources = activity.resources
    }
}
