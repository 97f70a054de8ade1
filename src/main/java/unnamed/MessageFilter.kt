/*
 * A chat message filter whose two checks both default to false, so NO_OP never filters anything.
 */
package unnamed

import tv.periscope.model.chat.Message

interface MessageFilter {
    fun shouldFilter(chatBroadcastMessage: Message): Boolean = false
    fun shouldFilterItems(message: Message, items: List<out GuestItem>): Boolean = false

    companion object {
        @JvmField
        val NO_OP: MessageFilter = object : MessageFilter {}
    }
}
