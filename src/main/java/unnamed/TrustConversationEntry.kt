/*
 * A serializable conversation item with fixed type 23, whose string data goes through the STRING
 * serializer; isFollow is true when the data equals "follow".
 */
package unnamed

data class TrustConversationEntry(
    override val id: Long,
    override val conversationId: String,
    override val date: Long,
    override val data: String
) : SerializableItem<String> {

    override val type: Int = 23
    val isFollow = data == FOLLOW
    override val dataSerializer: Serializer2<String> = DisplayTypeSerializer.STRING

    companion object {
        private const val FOLLOW = "follow"
    }
}
