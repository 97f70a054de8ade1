/*
 * Pluggable handling for one kind of chat message: it can turn a broadcast into a message, decide
 * whether a message should be shown, and create and bind the RecyclerView holder that displays it.
 * The Empty implementation creates no messages, shows none and binds nothing, but still creates a
 * working chat_message holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.periscope.model.chat.Message

interface ChatMessageDelegate {
    /**
     * Returns null when the broadcast yields no message, as Empty always does.
     */
    fun broadcastMessage(broadcast: Broadcast): Message?

    fun createViewHolder(
        parent: ViewGroup,
        opacityDelegate: BaseGuestViewHolder.ClickHandler
    ): BaseGuestViewHolder

    fun bind(
        holder: RecyclerView.ViewHolder,
        item: GuestItem
    )

    fun shouldShow(message: Message): Boolean

    companion object {
        /**
         * Exposes Empty as a static field so Java callers can reach it without going through the
         * companion.
         */
        @JvmField
        val Empty: ChatMessageDelegate = object : ChatMessageDelegate {

            override fun broadcastMessage(broadcast: Broadcast): Message? {
                return null
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: GuestItem) {
            }

            override fun shouldShow(message: Message): Boolean {
                return false
            }

            // Even the no-op delegate must return a real holder, so it inflates the standard chat
            // message layout into a ChatViewHolder and passes null as its second argument.
            override fun createViewHolder(
                parent: ViewGroup,
                opacityDelegate: BaseGuestViewHolder.ClickHandler
            ): ChatViewHolder {
                val layoutResId = R.layout.chat_message
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches holder views itself and
                // rejects views that already have a parent.
                val view = inflater.inflate(layoutResId, parent, false)
                return ChatViewHolder(view, null, opacityDelegate)
            }
        }
    }
}
