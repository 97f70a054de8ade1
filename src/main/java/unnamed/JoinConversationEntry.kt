/*
 * Holds a join-conversation entry whose payload is a list of Long values, serialized with a
 * long-list serializer; byte encoding uses the SerializableItem default.
 */
package unnamed

data class JoinConversationEntry(
    override val id: Long,
    override val conversationId: String,
    override val date:Long,
    override val senderId:Long,
    override val data: List<Long>,
) : SerializableItem<List<Long>> {
    // Entry type code for join-conversation entries.
    override  val type: Int = 17
    override val dataSerializer: Serializer2<List<Long>> = CollectionSerializers.listSerializer(DisplayTypeSerializer.LONG)
    override fun toByteArray(): ByteArray = super.toByteArray()
    val dataSnapshot = data
}
