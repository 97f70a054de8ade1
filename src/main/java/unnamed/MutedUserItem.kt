/*
 * Binds a chat list row in a muted state. onBindExtra hides the main container, dims the footer,
 * and shows a muted icon and a moderator notice. resetViews restores the normal visibility,
 * background, alpha and subtitle color. Colors, text and the drawable are read from resources
 * once, at construction, and reused on every bind.
 */
package unnamed

import android.content.res.Resources
import android.text.Html
import android.view.View

class MutedUserItem(
    resources: Resources,
    username: String?,
    userImageUrl: String?,
    applyColorFilter: Boolean,
    showBlockCounts: Boolean,
    blockedIdProvider: BlockedIdProvider?,
    imageUrlLoader: ImageUrlLoader,
    userCache: ParticipantManager,
    contributorCache: SizedEntryGroup,
    broadcasterId: String,
    mutedMessagesCache: ReporterRegistry
) : ChatMessageViewBinder(
    resources,
    username,
    userImageUrl,
    applyColorFilter,
    showBlockCounts,
    blockedIdProvider,
    imageUrlLoader,
    userCache,
    contributorCache,
    broadcasterId,
    mutedMessagesCache
) {

    /**
     * Resolved once per item, so each bind only applies the stored values.
     */
    private val normalTextColor: Int = resources.getColor(ColorRes2.normal_text)
    private val mutedTextColor: Int = resources.getColor(ColorRes2.muted_text)
    private val mutedByModeratorText: String = resources.getString(GuestTextRes.ps__muted_by_moderator)
    private val mutedIconDrawable = resources.getDrawable(GuestIconRes.ic_muted)

    override fun onBindExtra(viewHolder: GuestViewHolder2) {
        val context = viewHolder.itemView.context
        // INVISIBLE keeps the container's space in the layout, whereas resetViews uses GONE for
        // detailText.
        viewHolder.containerView.visibility = View.INVISIBLE
        viewHolder.detailText.visibility = View.VISIBLE
        viewHolder.subtitleText.visibility = View.INVISIBLE
        viewHolder.overlayView.setBackgroundResource(GuestIconRes.muted_background)
        viewHolder.footerView.alpha = 0.5f

        viewHolder.subtitleText.setTextColor(mutedTextColor)
        // Clears any tint or background on the avatar view so the muted icon is drawn unaltered.
        viewHolder.avatarImage.colorFilter = null
        viewHolder.avatarImage.background = null

        imageLoader.loadDrawable(context, mutedIconDrawable, viewHolder.avatarImage)
        // The resource string is parsed as HTML, so any markup in it is rendered as styled text.
        viewHolder.detailText.text = Html.fromHtml(mutedByModeratorText)
    }

    /**
     * Reverses the visibility, background, alpha and subtitle color changes made in onBindExtra.
     */
    override fun resetViews(viewHolder: GuestViewHolder2) {
        viewHolder.containerView.visibility = View.VISIBLE
        viewHolder.detailText.visibility = View.GONE
        viewHolder.subtitleText.visibility = View.VISIBLE
        viewHolder.overlayView.setBackgroundResource(GuestIconRes.normal_background)
        viewHolder.footerView.alpha = 1f

        viewHolder.subtitleText.setTextColor(normalTextColor)
    }


    override fun isAvatarVisible(): Boolean {
        return false
    }

    companion object
}
