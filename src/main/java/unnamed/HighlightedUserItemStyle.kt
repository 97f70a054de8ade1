/*
 * Marks a user item as highlighted on top of ChalkPillViewBinder: extra binding swaps in a
 * highlighted background and subtitle color, and reset puts back the normal ones. Both colors are
 * read from resources once, at construction.
 */
package unnamed

import android.content.res.Resources

class HighlightedUserItemStyle(
        resources: Resources,
        username: String?,
        userImageUrl: String?,
        applyColorFilter: Boolean,
        showBlockCounts: Boolean,
        blockedIdProvider: BlockedIdProvider?,
        imageUrlLoader: ImageUrlLoader,
        userCache: ParticipantManager,
        contributorCache: SizedEntryGroup,
        mutedMessagesCache: ReporterRegistry
) : ChalkPillViewBinder(
        resources,
        username,
        userImageUrl,
        applyColorFilter,
        showBlockCounts,
        blockedIdProvider,
        imageUrlLoader,
        userCache,
        contributorCache,
        mutedMessagesCache
) {

    /**
     * Resolved eagerly, so the bind and reset paths only apply cached color ints.
     */
    private val normalTextColor = resources.getColor(ColorRes2.normalText)
    private val highlightedTextColor = resources.getColor(ColorRes2.highlightedText)

    override fun onBindExtra(holder: GuestViewHolder2) {
        super.onBindExtra(holder)
        holder.overlayView.setBackgroundResource(GuestIconRes.highlightedBackground)
        holder.subtitleText.setTextColor(highlightedTextColor)
    }

    /**
     * Reverses exactly the two changes made in onBindExtra, returning the holder to the normal
     * look; it does not call super.
     */
    override fun resetViews(holder: GuestViewHolder2) {
        holder.overlayView.setBackgroundResource(GuestIconRes.normalBackground)
        holder.subtitleText.setTextColor(normalTextColor)
    }
}
