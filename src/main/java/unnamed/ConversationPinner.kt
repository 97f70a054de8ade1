/*
 * Contract for pinning or unpinning a conversation by id, with the outcome reported as a PinResult
 * or through an error callback.
 */
package unnamed

interface ConversationPinner {
    sealed interface PinResult {
        val success: Boolean

        data class Pin(override val success: Boolean) : PinResult
        data class UnPin(override val success: Boolean) : PinResult
    }

    /**
     * Convenience overload that passes no-op callbacks, so the caller ignores both the result and
     * any error.
     */
    fun pinConversation(conversationId: String, pinned: Boolean) {
        pinConversation(conversationId, pinned, {}, {})
    }

    fun pinConversation(
        conversationId: String,
        pinned: Boolean,
        onResult: (PinResult) -> Unit,
        onAnyError: () -> Unit
    )

    fun reset()
}
