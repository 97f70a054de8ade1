/*
 * Adapts a conversation event to ScheduledItem: getId returns conversationId, the start is id, the
 * end is date, and live is affectsSort.
 */
package unnamed

data class TrustConversationEvent(
    private val id: Long,
    private val conversationId: String,
    private val date: Long,
    private val affectsSort: Boolean,
    val reason: String,
) : ScheduledItem {

    override fun getId(): String {
        return conversationId
    }

    override fun getStartMillis(): Long {
        return id
    }

    override fun getEndMillis(): Long {
        return date
    }

    override fun isLive(): Boolean {
        return affectsSort
    }
}
