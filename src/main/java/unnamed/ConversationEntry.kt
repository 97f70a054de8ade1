package unnamed

/**
 * One entry of a DM conversation (a message, a join, a name or avatar change, a timestamp, ...), as
 * the conversation_entries table keeps it: its id, its conversation, its date, its sender, its
 * entry type and its data, which [toByteArray] serializes with [dataSerializer].
 * `unnamed/SerializableItem.kt` is this interface under other member names (`timestamp` id, `key`
 * conversation id, `sortIndex` date, `createdAt` sender id, as the entries' serializers read them).
 */
interface ConversationEntry<T> {
    val id: Long

    val conversationId: String

    val date: Long

    /** The user who made the entry; [ITEM_MISSING_ID] for entries that no user makes. */
    val senderId: Long
        get() = ITEM_MISSING_ID

    /** The entry that this one belongs to (a reaction's message); [ITEM_MISSING_ID] if none. */
    val linkedEntryId: Long
        get() = ITEM_MISSING_ID

    val type: Int

    val data: T

    val dataSerializer: Serializer2<T>

    fun isOwnedBy(userId: Long): Boolean = senderId == userId

    /** Serializes only [data]; the other properties are columns of their own. */
    fun toByteArray(): ByteArray = ByteSerializer.toByteArray(data, dataSerializer)

    /** Entries shown as a line of text across the conversation rather than as a message. */
    val isInline: Boolean
        get() = inlineTypes.contains(type)

    /** Message entries: sent, sent from this device and not yet confirmed, or partial. */
    val isDeleted: Boolean
        get() = deletedTypes.contains(type)

    companion object {
        const val ITEM_MISSING_ID = -1L

        const val defaultId = ITEM_MISSING_ID

        // conversation create 4, name 8, join 17, participants not added 18, avatar 20, feedback
        // dismissed 22, trust 23, timestamp 29
        val inlineTypes: Set<Int> = setOf(4, 8, 17, 18, 20, 22, 23, 29)

        // message 0, local message 1 (kept by its request id until the server's copy comes), partial
        // message 19
        val deletedTypes: Set<Int> = setOf(0, 1, 19)
    }
}

/** The entry interface under its other name (`unnamed/SerializableItem.kt`). */
typealias SerializableItem<T> = ConversationEntry<T>
