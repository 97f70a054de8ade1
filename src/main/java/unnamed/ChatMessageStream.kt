package unnamed

import tv.periscope.model.chat.Message

/**
 * Source of chat events that can also send chat messages.
 */
interface ChatMessageStream {
    /**
     * Stream of chat events.
     */
    val events: io.reactivex.Observable<ChatEventData>

    /**
     * Sends the specified message.
     */
    fun sendMessage(message: Message)
}
