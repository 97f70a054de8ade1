/*
 * Binds a chat message into a caption row. Taps on the whole row go to the chat listener. The
 * message's display text is formatted into an optional string resource, and an optional icon is
 * set at the leading edge.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import tv.periscope.model.chat.Message

internal class MessageCaptionViewHolder(itemView: View, itemListener: ChatItemListener, opacityDelegate: BaseGuestViewHolder.ClickHandler) : BaseGuestViewHolder(itemView, itemListener, opacityDelegate) {

    private val textView: TextView = itemView.findViewById(R.id.message_caption)

    private fun notifyMessageClicked(message: Message, view: View) {
        if (itemListener != null) {
            itemListener!!.onMessageClicked(message)
        }
    }

    fun bindMessage(message: Message, @DrawableRes iconResId: Int?, @StringRes textResId: Int?) {
        val context = itemView.context
        itemView.setOnClickListener { view -> notifyMessageClicked(message, view) }
        val messageContent = ChatMessageHelper.getDisplayText(context, message)
        // When no string resource is given, the text view keeps whatever text it already had.
        if (textResId != null) {
            textView.text = TextFormatter.format(context.resources.getString(textResId, messageContent))
        }
        // The icon is placed at the start edge, so it follows layout direction; with no icon, any
        // earlier drawable stays.
        if (iconResId != null) {
            val d = ContextCompat.getDrawable(context, iconResId)
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null)
        }
    }
}
