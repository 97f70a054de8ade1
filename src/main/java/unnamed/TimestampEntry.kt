package unnamed

class TimestampEntry(
    private val id: Long,
    private val conversationId: String,
    private val date: Long,
    private val data: String
) : SerializableItem<String> {

    /**
     * Every instance reports the same type code.
     */
    override val type: Int = 29

    override val dataSerializer: Serializer2<String> = ClassRefs.STRING

    /**
     * ownerId, isDeleted, isInline, orderKey, byte conversion and ownership all come from
     * SerializableItem.Defaults.
     */
    override val ownerId: Long
        get() = SerializableItem.Defaults.getDefaultIdOf(this)

    override val isDeleted: Boolean
        get() = SerializableItem.Defaults.isDataType(this)

    override val key: String?
        get() = conversationId

    /**
     * timestamp reports id, not date; date feeds only sortIndex.
     */
    override val timestamp: Long
        get() = id

    override val sortIndex: Long
        get() = date

    override val isInline: Boolean
        get() = SerializableItem.Defaults.isInlineType(this)

    override val orderKey: Long
        get() = SerializableItem.Defaults.getOrderKey(this)

    override fun getData(): String {
        return data
    }

    override fun toByteArray2(): ByteArray {
        return SerializableItem.Defaults.toByteArray3(this)
    }

    override fun isOwnedBy(l: Long): Boolean {
        return SerializableItem.Defaults.isOwnedBy(this, l)
    }

    /**
     * Equality covers all four constructor fields. hashCode combines them in the same order with
     * factor 31.
     */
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
        return ((id.hashCode() * 31 + conversationId.hashCode()) * 31 + date.hashCode()) * 31 + data.hashCode()
    }

    override fun toString(): String {
        return "TimestampEntry(id=$id, conversationId=$conversationId, date=$date, data=$data)"
    }
}
