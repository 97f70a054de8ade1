/*
 * Renders one guest-status chat row. bind tints the row background from the message sequence,
 * picks a label and an icon from the request state, and keeps the message. The holder is its own
 * row click listener from construction. A tap forwards the kept message to the item listener, so
 * taps before the first bind do nothing.
 */
package unnamed

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import tv.periscope.model.chat.BroadcastEventType
import tv.periscope.model.chat.Message

open class ChatMessageViewHolder(
    itemView: View,
    itemListener: ChatItemListener,
    opacityDelegate: BaseGuestViewHolder.ClickHandler
) :
    BaseGuestViewHolder(itemView, itemListener, opacityDelegate), View.OnClickListener {
    private val messageBackground: View
    private val label: TextView
    private val icon: ImageView
    private var boundMessage: Message? = null

    init {
        this.messageBackground = itemView.findViewById(GuestViewIds.background)
        this.label = itemView.findViewById(GuestViewIds.label)
        this.icon = itemView.findViewById(GuestViewIds.icon)

        itemView.setOnClickListener(this)
    }

    fun bind(message: Message, item: RequestAcceptState) {
        val context = itemView.getContext()
        val resources = context.getResources()
        // mutate() gives this row its own drawable state, so the tint does not spread to other
        // views using the same background resource. A null sequence is tinted as 0.
        messageBackground.getBackground()
            .mutate()
            .setColorFilter(
                ColorHelper.getColor(
                    resources,
                    message.getSequence() ?: 0L
                ), PorterDuff.Mode.SRC_ATOP
            )

        val textRes = getTextRes(item)
        // A zero id means the state has no text, so the label is cleared rather than keeping text
        // from an earlier bind.
        if (textRes == 0) {
            label.text = ""
        } else {
            // The guest username fills the string's format argument before TextFormatter4 formats
            // it.
            val formatted = context.getResources().getString(textRes, message.guestUsername())
            label.text = TextFormatter4.format(formatted)
        }
        icon.setImageResource(getIconRes(item.getState()))
        boundMessage = message
    }

    private fun getIconRes(state: RequestAcceptState.State): Int {
        // Only ADDED and REMOVED have icons. Other states give 0, which leaves the ImageView with
        // no drawable.
        when (state) {
            RequestAcceptState.State.ADDED -> return GuestIconRes.guestAdded
            RequestAcceptState.State.REMOVED -> return GuestIconRes.guestRemoved
            else -> return 0
        }
    }

    private fun getTextRes(item: RequestAcceptState): Int {
        when (item.getState()) {
            RequestAcceptState.State.ADDED -> return GuestStatusStrings.guestAdded
            // A removal with the GUEST_HANGUP event id shows the hung-up text, and any other event
            // id shows the removed text. A missing event type gives 0, meaning no text.
            RequestAcceptState.State.REMOVED -> {
                val eventType: Long? = item.message.getEventType()
                if (eventType == null) {
                    return 0
                }
                return if (eventType.toInt() == BroadcastEventType.GUEST_HANGUP.getEventId()
                ) GuestStatusStrings.guestHungUp else GuestStatusStrings.guestRemoved
            }
            else -> return 0
        }
    }

    override fun onClick(view: View) {
        var message = boundMessage
        if (message == null) {
            return
        }
        val listener = itemListener
        if (listener != null) {
            listener.onMessageClicked(message)
        }
    }
}
