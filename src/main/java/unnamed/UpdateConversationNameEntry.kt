/*
 * Entry carrying string data, with type code 8 and a string data serializer. equals and hashCode
 * compare all five constructor fields, while type and dataSerializer are constants and take no
 * part in either.
 */
package unnamed

class UpdateConversationNameEntry(override val id: Long, override val conversationId: String, override val date: Long, override val senderId: Long, override val data: String) : SerializableItem<String> {
    public override val type: Int = 8

    override val dataSerializer: Serializer2<String> = DisplayTypeSerializer.STRING

    override fun toString(): String {
        return "UpdateConversationNameEntry(id=$id, conversationId=$conversationId, date=$date, senderId=$senderId, data=$data)"
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateConversationNameEntry) return false

        val entry: UpdateConversationNameEntry = other

        if (id != entry.id) return false
        if (conversationId != entry.conversationId) return false
        if (date != entry.date) return false
        if (senderId != entry.senderId) return false
        if (data != entry.data) return false
        return true
    }

    public override fun hashCode(): Int {
        // Each field's hash is added after the running result is multiplied by 31, so the field
        // order changes the result; Int overflow wraps silently.
        var result: Int = id.hashCode()
        result = result * 31 + conversationId.hashCode()
        result = result * 31 + date.hashCode()
        result = result * 31 + senderId.hashCode()
        result = result * 31 + data.hashCode()
        return result
    }
}
