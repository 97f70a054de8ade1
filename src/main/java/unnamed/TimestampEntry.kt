/*
 * Represents a conversation item of type 29 whose payload is a string written with the STRING
 * display-type serializer. Two items are equal only if all four constructor fields match.
 */
package unnamed

class TimestampEntry(
    override val id: Long,
    override val conversationId: String,
    override val date: Long,
    override val data: String
) : SerializableItem<String> {

    /**
     * Fixed at 29 for every instance, and not part of equals or hashCode.
     */
    override val type: Int = 29

    override val dataSerializer: Serializer2<String> = DisplayTypeSerializer.STRING

    // ownership, the inline and message kinds and the byte form are the interface's defaults

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is TimestampEntry -> return false
            id != other.id -> return false
            conversationId != other.conversationId -> return false
            date != other.date -> return false
            data != other.data -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the same four fields that equals checks, so equal entries get the same hash.
        return ((id.hashCode() * 31 + conversationId.hashCode()) * 31 + date.hashCode()) * 31 + data.hashCode()
    }

    override fun toString(): String {
        return "TimestampEntry(id=$id, conversationId=$conversationId, date=$date, data=$data)"
    }
}
