/*
 * An event that marks a conversation read up to lastReadEventId, with equality, hashing and text
 * built from all four fields.
 */
package unnamed

class MarkConversationReadEvent(
        override val id: Long,
        override val conversationId: String,
        override val date: Long,
        val lastReadEventId: Long
    ) : ScheduledItem {
    /**
     * Construction throws IllegalArgumentException when the validator rejects the event, so an
     * invalid instance never exists.
     */
    init {
        require(ConversationEventValidator.isValid(this))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is MarkConversationReadEvent)
            return false
        if (id != other.id)
            return false
        if (conversationId != other.conversationId)
            return false
        if (date != other.date)
            return false
        if (lastReadEventId != other.lastReadEventId)
            return false
        return true
    }

    /**
     * Fields are combined in declared order with multiplier 31, so equal events always hash alike.
     */
    override fun hashCode(): Int =
        (((id.hashCode() * 31 + conversationId.hashCode()) * 31 + date.hashCode()) * 31) + lastReadEventId.hashCode()

    override fun toString(): String =
        "MarkConversationReadEvent(id=$id, conversationId=$conversationId, date=$date, lastReadEventId=$lastReadEventId)"
}
