/*
 * Defines a typed, serializable item with timestamps, an owner id, a key and a payload, and builds
 * one base-class serializer over the concrete entry classes. Implementations supply the type code,
 * payload and payload serializer; toByteArray joins the last two, while isInline and isDeleted
 * classify an item by looking up its type in inlineTypes and deletedTypes.
 */
package unnamed

interface SerializableItem<T> {
    val type: Int

    val createdAt: Long

    /**
     * Defaults to defaultId, which equals ITEM_MISSING_ID (-1), unless an implementation overrides
     * it.
     */
    val ownerId: Long
        get() = defaultId

    val key: String

    /**
     * Also -1 by default, so every item that does not override it shares the same sort index.
     */
    val sortIndex: Long
        get() = ITEM_MISSING_ID

    val timestamp: Long

    fun isOwnedBy(userId: Long) = createdAt == userId

    val data: T

    /**
     * Passes only the payload and its serializer to the top-level toByteArray.
     */
    fun toByteArray(): ByteArray = toByteArray(data, dataSerializer)

    val isInline: Boolean
        get() = inlineTypes.contains(type)

    val isDeleted: Boolean
        get() = deletedTypes.contains(type)

    val dataSerializer: Serializer2<T>

    companion object {
        // Registers fifteen entry classes, each paired with its own serializer, in one base-class
        // serializer for SerializableItem.
        val baseSerializer: Serializer2<SerializableItem<*>> = DisplayTypeSerializer.getBaseClassSerializer(
            RegistryEntryFactory.entry(
                ConversationCreateEntry::class.java, EntrySerializer
            ),
            RegistryEntryFactory.entry(JoinConversationEntry::class.java, EntrySerializer9.instance),
            RegistryEntryFactory.entry(
                ParticipantsNotAddedEntry::class.java,
                MetadataEntrySerializer
            ),
            RegistryEntryFactory.entry(
                UpdateConversationAvatarEntry::class.java,
                EntrySerializer7.instance
            ),
            RegistryEntryFactory.entry(
                UpdateConversationNameEntry::class.java,
                EntrySerializer2.instance
            ),
            RegistryEntryFactory.entry(DmMessageEntry::class.java, EntryCodec),
            RegistryEntryFactory.entry(Message2::class.java, EntrySerializer8.instance),
            RegistryEntryFactory.entry(ObjectEntry::class.java, EntrySerializer5),
            RegistryEntryFactory.entry(LeaveEntry::class.java, EntrySerializer6.instance),
            RegistryEntryFactory.entry(MuteEntry::class.java, EntrySerializer10.instance),
            RegistryEntryFactory.entry(FeedbackDismissedEntry::class.java, EntrySerializer11),
            RegistryEntryFactory.entry(
                TrustConversationEntry::class.java,
                EntrySerializer13.instance
            ),
            RegistryEntryFactory.entry(ReactionEntry::class.java, EntrySerializer4),
            RegistryEntryFactory.entry(TopicEntry::class.java, EntrySerializer12),
            RegistryEntryFactory.entry(
                TimestampEntry::class.java,
                EntrySerializer3.instance
            )
        )

        // defaultId refers to ITEM_MISSING_ID, declared below; both are compile-time constants, so
        // their order here does not matter.
        const val defaultId = ITEM_MISSING_ID

        const val ITEM_MISSING_ID = -1L
    }
}
