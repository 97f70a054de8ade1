/*
 * Binds guest-request rows for a broadcast's guest list from a RequestAcceptState. Guest rows get
 * an avatar, a colored status line naming the user, and an action button whose visibility and
 * connection state follow the request state. Chat-message rows are handed to their own holder's
 * bind, and other holder types are left untouched.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.view.View
import tv.periscope.android.hydra.broadcaster.HydraGuestActionButton
import tv.periscope.model.chat.Message

class GuestRequestBinder(private val imageUrlLoader: ImageUrlLoader) : ViewHolderBinder3<BaseGuestViewHolder, RequestAcceptState> {

    /**
     * Waiting, disabled and accepted requests all show the same requested title.
     */
    private fun getStateTitleRes(state: RequestAcceptState.State): Int {
        return when (state) {
            RequestAcceptState.State.REQUEST_CANCELED -> GuestStatusStrings.canceled
            RequestAcceptState.State.WAITING_FOR_REQUEST_ACCEPT, RequestAcceptState.State.REQUEST_ACCEPT_DISABLED, RequestAcceptState.State.REQUEST_ACCEPTED -> GuestStatusStrings.requested
            RequestAcceptState.State.ADDED -> GuestStatusStrings.added
            RequestAcceptState.State.REMOVED -> GuestStatusStrings.removed
            RequestAcceptState.State.COUNTDOWN -> GuestStatusStrings.countdown
        }
    }

    private fun updateActionButton(button: HydraGuestActionButton, requestAcceptState: RequestAcceptState) {
        when (requestAcceptState.state) {
            // Canceled, removed and disabled requests hide the button; the other states show it
            // with a matching connection state.
            RequestAcceptState.State.REQUEST_CANCELED, RequestAcceptState.State.REMOVED, RequestAcceptState.State.REQUEST_ACCEPT_DISABLED -> button.visibility = View.GONE
            RequestAcceptState.State.WAITING_FOR_REQUEST_ACCEPT -> {
                button.visibility = View.VISIBLE
                button.setState(RevueConnectionState.REQUESTED)
            }
            RequestAcceptState.State.ADDED -> {
                button.visibility = View.VISIBLE
                button.setState(RevueConnectionState.CONNECTED)
            }
            RequestAcceptState.State.REQUEST_ACCEPTED -> {
                button.visibility = View.VISIBLE
                button.setState(RevueConnectionState.CONNECTING)
            }
            RequestAcceptState.State.COUNTDOWN -> {
                // A missing end time falls back to now. Writing it back into the state keeps the
                // same value on later rebinds instead of taking a new now each time.
                val countdownEndTimeMs = if (requestAcceptState.countdownEnd != null) requestAcceptState.countdownEnd else Clock.now()
                // With no start time the branch returns before the end time is stored or any
                // button state is set.
                val countdownStartTime = requestAcceptState.countdownStart ?: return
                requestAcceptState.countdownEnd = countdownEndTimeMs
                button.setCountdownStartTimeMs(countdownEndTimeMs!!)
                button.setCountdownEndTimeMs(countdownStartTime)
                button.setState(RevueConnectionState.COUNTDOWN)
            }
        }
    }

    private fun clearAvatarImage(guestViewHolder: GuestViewHolder3) {
        guestViewHolder.avatarView.setImageDrawable(null)
    }

    override fun bind(h: BaseGuestViewHolder, t: RequestAcceptState, position: Int) {
        val context: Context = h.itemView.getContext()
        val resources: Resources = context.getResources()
        if (h is GuestViewHolder3) {
            val message: Message = t.message
            h.message = message
            // A null source becomes an empty string, which skips the image load below.
            val userImageUrl = message.source ?: ""
            val titleRes = getStateTitleRes(t.state)
            // A null offset becomes 0, and the offset picks the color used for both the avatar and
            // text backgrounds.
            val offset = message.offset ?: 0L
            val color = ColorHelper.colorFor(resources, offset)
            // The avatar is cleared before any load, so a reused holder never keeps the previous
            // guest's image when the new one has no URL.
            clearAvatarImage(h)
            if (StringUtils2.isNotEmpty(userImageUrl)) {
                h.avatarView.setImageDrawable(null)
                h.avatarView.getBackground().setColorFilter(ColorHelper.colorFor(resources, offset), PorterDuff.Mode.SRC_ATOP)
                imageUrlLoader.load(context, userImageUrl, h.avatarView)
            }
            h.textView.setText(TextFormatter4.format(resources.getString(titleRes, message.username)))
            h.textView.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            updateActionButton(h.actionButton, t)
        } else if (h is ChatMessageViewHolder) {
            val message: Message = t.message
            h.bind(message, t)
        }
    }
}
