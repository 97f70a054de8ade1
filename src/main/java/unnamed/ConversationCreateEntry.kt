/*
 * Holds one conversation-creation entry identified by its id, conversationId and date; equals,
 * hashCode and toString use those three and nothing else, while data, type and serializer are the
 * same for every instance.
 */
package unnamed

class ConversationCreateEntry(
    override val id: Long,
    override val conversationId: String,
    override val date: Long,
) : SerializableItem<EntryData> {

    /**
     * Every instance shares EntryData, so leaving it out of equals and hashCode changes no result.
     */
    override val data: EntryData = EntryData
    override val type: Int = 4
    override val dataSerializer: Serializer2<EntryData> = EntryData.SERIALIZER

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ConversationCreateEntry) {
            return false
        }

        val someOther = other

        if (id != someOther.id) return false
        if (conversationId != someOther.conversationId) return false
        if (date != someOther.date) return false

        return true
    }
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConversationCreateEntry(id=$id, conversationId=$conversationId, date=$date)"
    }
}
