/*
 * Binds one guest row and routes its clicks to the base holder's item listener. The constructor
 * finds the avatar, text and action button, registers this holder on both the row and the button,
 * and rounds the avatar for the layout direction. Clicks report the message last given to
 * setMessage and are ignored while it is null.
 */
package unnamed

import android.view.View
import android.widget.TextView
import tv.periscope.android.hydra.broadcaster.HydraGuestActionButton
import tv.periscope.android.view.MaskImageView
import tv.periscope.model.chat.Message

class GuestViewHolder(
    itemView: View,
    itemListener: ItemListener,
    opacityDelegate: BaseGuestViewHolder.ClickHandler
) : BaseGuestViewHolder(itemView, itemListener, opacityDelegate), View.OnClickListener {
    private val cornerRadius: Float
    val avatarView: MaskImageView
    val textView: TextView
    val actionButton: HydraGuestActionButton
    private var currentMessage: Message? = null

    fun setMessage(message: Message?) {
        currentMessage = message
    }

    /**
     * A row tap calls onItemClick and a button tap calls onActionClick. Any other view does
     * nothing, and so does a missing listener.
     */
    override fun onClick(v: View?) {
        val message = currentMessage ?: return
        if (v == itemView) {
            itemListener?.onItemClick(message)
        } else if (v == actionButton) {
            itemListener?.onActionClick(message)
        }
    }

    init {
        cornerRadius = itemView.resources.getDimension(R.dimen.hydra_stage_avatar_radius)
        avatarView = itemView.findViewById(R.id.masked_avatar)
        textView = itemView.findViewById(R.id.text)
        actionButton = itemView.findViewById(R.id.add_cancel_button)
        itemView.setOnClickListener(this)
        actionButton.setOnClickListener(this)
        // Which corners are rounded depends on the layout direction
        if (LayoutUtils.isRtl(itemView.context)) {
            // The two arrays mirror each other: RTL puts the radius in the middle two slots, LTR
            // in the first and last.
            avatarView.setCornerRadius(floatArrayOf(0f, cornerRadius, cornerRadius, 0f))
        } else {
            avatarView.setCornerRadius(floatArrayOf(cornerRadius, 0f, 0f, cornerRadius))
        }
    }
}
