/*
 * Metadata entry whose data is a list of strings, tagged with type 18 and the shared metadata list
 * serializer.
 */
package unnamed

data class ParticipantsNotAddedEntry(
    override val id: Long,
    override val conversationId: String,
    override val date: Long,
    override val data: List<String>
) : SerializableItem<List<String>> {
    private val serializer = MetadataEntrySerializer.metadataListSerializer
    override val type get() = 18
    override val dataSerializer get() = serializer
}
