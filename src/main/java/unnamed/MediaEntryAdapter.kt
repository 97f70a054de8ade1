/*
 * Binds direct-message entries whose media comes from a draft attachment into EntryViewHolder
 * rows. onBindViewHolder works out a rounding flag from the looked-up entry. It then binds the
 * entry's own draft attachment, or falls back to one cached in draftImageStore under the entry's
 * serverIdentifier, and hides heldView when neither exists. Each successful bind caches its
 * attachment, so an entry that later arrives without its draft still shows the same media until
 * unbindEntry drops it. maxWidth stays at Float.MAX_VALUE until setMaxWidth2 is called, and every
 * bind reads it.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

class MediaEntryAdapter(
    private val activity: Activity,
    private val entryLookupManager: EntryLookupManager,
    private val mediaAttachmentRescaler: DimensionHelper
) : BaseItemBinder2<DMMessageEntry<*>, EntryViewHolder>(
    DMMessageEntry::class.java
) {
    private val resources: Resources = activity.getResources()
    /**
     * Per-adapter cache from serverIdentifier to the last bound draft attachment: filled by
     * bindMedia, read by bindEntry, and cleared per id by unbindEntry.
     */
    private val draftImageStore = DraftImageStore()
    private val cornerRadius: Float = this.resources.getDimension(R.dimen.corner_radius)
    private var maxWidth: Float = Float.MAX_VALUE

    /**
     * Unrounded entries get zero radius everywhere. Otherwise the first argument is always
     * cornerRadius, the second is cornerRadius only when first in series, the third is always
     * zero, and the fourth is cornerRadius only when nothing sits below. For example, radius 8,
     * first in series, with content below gives (8, 8, 0, 0).
     */
    private fun createRoundingStrategy(entry: DMMessageEntry<*>, isFirstInSeries: Boolean): RoundingStrategy {
        return if (entry.isUnrounded()) EdgeInsets2.createStrategy(0f) else EdgeInsets2.createStrategy(
            cornerRadius,
            (if (isFirstInSeries) cornerRadius else 0f),
            0f,
            if (entry.hasContentBelow()) 0f else cornerRadius
        )
    }

    private fun bindDraftMedia(viewHolder: EntryViewHolder, message: Message2, isFirstInSeries: Boolean) {
        if (message.hasDraftAttachment()) {
            val draftAttachment = message.draftAttachment
            if (draftAttachment != null) {
                bindMedia(viewHolder, message, draftAttachment, isFirstInSeries)
            }
        }
    }

    private fun bindMedia(
        viewHolder: EntryViewHolder,
        entry: DMMessageEntry<*>,
        draftAttachment: DraftAttachment,
        isFirstInSeries: Boolean
    ) {
        val roundingStrategy = createRoundingStrategy(entry, isFirstInSeries)
        viewHolder.mediaView.setRoundingStrategy(roundingStrategy)
        // The background is built from the same strategy, so its shape matches the media's
        // corners.
        viewHolder.mediaView.setBackground(
            AttrResolver.tint(
                RoundedBackgroundDrawable(activity, roundingStrategy),
                ColorResolver2.resolveColor(
                    activity,
                    ColorRes.mediaBackground
                )
            )
        )
        viewHolder.mediaView.setClickable(false)
        val media = draftAttachment.getMedia(3)
        mediaAttachmentRescaler.rescale(maxWidth, viewHolder.mediaView, media!!.duration)
        // Skips resetting the attachment when the view already shows this media and neither copy
        // carries stickers.
        if (isEligibleForOverlay(viewHolder, media)) {
            viewHolder.mediaView.setMediaAttachment(
                MediaAttachment3(
                    draftAttachment
                ), MediaContext.DIRECT_MESSAGE
            )
        }
        viewHolder.heldView.visibility = View.VISIBLE
        val serverIdentifier = entry.serverIdentifier
        // Entries without a serverIdentifier are shown but not cached, so a later rebind without a
        // draft hides them.
        if (serverIdentifier != null) {
            draftImageStore.addAttachment(serverIdentifier, draftAttachment)
        }
    }

    private fun bindEntry(viewHolder: EntryViewHolder, entry: DMMessageEntry<*>, isFirstInSeries: Boolean) {
        val draftAttachment = draftImageStore.getAttachment(entry.serverIdentifier)
        if (draftAttachment != null) {
            bindMedia(viewHolder, entry, draftAttachment, isFirstInSeries)
        } else {
            viewHolder.heldView.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(
        viewHolder: EntryViewHolder,
        entry: DMMessageEntry<*>,
        releaseCompletable: CompletableAction
    ) {
        val message = entryLookupManager.findEntry(entry.id)
        // True unless the lookup finds the entry and it is deleted, so a missing entry also counts
        // as first in series.
        val isFirstInSeries =
            !(message != null && message.isDeleted())
        // With the default Float.MAX_VALUE this becomes Int.MAX_VALUE, because Kotlin's
        // float-to-int conversion saturates.
        viewHolder.mediaView.setMaxWidth(maxWidth.toInt())
        if (entry is Message2 && entry.hasDraftAttachment() && entry.draftAttachment != null) {
            // Draft media binds directly; otherwise bindEntry either rebinds from the store
            // or hides heldView.
            bindDraftMedia(viewHolder, entry as Message2, isFirstInSeries)
        } else {
            bindEntry(viewHolder, entry, isFirstInSeries)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): EntryViewHolder {
        return EntryViewHolder(parent)
    }

    fun setMaxWidth2(maxWidth: Float) {
        this.maxWidth = maxWidth
    }

    /**
     * draftId must match the key bindMedia used, which is the entry's serverIdentifier.
     */
    fun unbindEntry(viewHolder: EntryViewHolder, draftId: String?) {
        draftImageStore.removeAttachment(draftId)
        viewHolder.heldView.visibility = View.GONE
    }

    companion object {
        // Attach again when the view shows other media, or when either media carries stickers.
        private fun isEligibleForOverlay(viewHolder: EntryViewHolder, editableMedia: Media<*>): Boolean {
            if (editableMedia.uri != viewHolder.mediaView.getAttachmentMediaKey()) {
                return true
            }

            return setOf(viewHolder.mediaView.getEditableMedia(), editableMedia).any { media -> media is EditableImage && !media.stickers.isEmpty() }
        }
    }
}
