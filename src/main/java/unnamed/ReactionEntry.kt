/*
 * Models a conversation entry of type 25 whose Metadata payload holds a key, a message ID and an
 * optional request ID. The convenience getters read straight through to senderId and the Metadata
 * fields, and serialization goes through a fixed metadata serializer. Equality, hashing and
 * toString cover all six constructor values.
 */
package unnamed

class ReactionEntry constructor(override val id: Long,
                                override val conversationId: String,
                                override val date: Long,
                                override val senderId: Long,
                                override val data: Metadata,
                                override val linkedEntryId: Long) : SerializableItem<ReactionEntry.Metadata?> {

    /**
     * Typed for nullable Metadata to match the SerializableItem type argument, though data here is
     * non-null.
     */
    override val dataSerializer: Serializer2<Metadata?> = EntrySerializer4.MetadataSerializer

    override val type = 25

    val primarySenderId: Long
        get() = senderId
    val key: String
        get() = data.key
    val messageId: Long
        get() = data.messageId
    val requestId: String?
        get() = data.requestId

    data class Metadata(val key: String, val messageId: Long, val requestId: String?)

    /**
     * These overrides only forward to the interface defaults.
     */
    override fun isOwnedBy(ownerId: Long): Boolean =
            super.isOwnedBy(ownerId)

    override val isDeleted: Boolean
        get() = super.isDeleted
    override val isInline: Boolean get() = super.isInline
    override fun toByteArray(): ByteArray = super.toByteArray()

    /**
     * Compares data through Metadata's data-class equality, so equal key, messageId and requestId
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReactionEntry) return false

        if (id != other.id) return false
        if (conversationId != other.conversationId) return false
        if (date != other.date) return false
        if (senderId != other.senderId) return false
        if (data != other.data) return false
        if (linkedEntryId != other.linkedEntryId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + senderId.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + linkedEntryId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReactionEntry(id=$id, conversationId=$conversationId, date=$date, senderId=$senderId, data=$data, linkedEntryId=$linkedEntryId)"
    }

}
