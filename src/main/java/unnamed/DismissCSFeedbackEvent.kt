/*
 * Value holder for a conversation event: equals, hashCode and toString each cover all four fields,
 * the id, the conversation id, the date and whether the event affects sort.
 */
package unnamed

class DismissCSFeedbackEvent(
    override val id: Long,
    override val conversationId: String,
    override val date: Long,
    override val affectsSort: Boolean
) : ConversationEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DismissCSFeedbackEvent) return false
        val event: DismissCSFeedbackEvent = other
        if (id != event.id) return false
        if (conversationId != event.conversationId) return false
        if (date != event.date) return false
        if (affectsSort != event.affectsSort) return false

        return true
    }

    /**
     * Folds the fields in declaration order with the multiplier 31, and affectsSort adds 1 or 0,
     * so two events that differ only in that flag hash differently.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + if (affectsSort) 1 else 0
        return result
    }

    override fun toString(): String {
        return "DismissCSFeedbackEvent(id=" + id + ", conversationId=" + conversationId + ", date=" + date + ", affectsSort=" + affectsSort + ")"
    }
}
