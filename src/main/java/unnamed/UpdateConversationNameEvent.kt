/*
 * A conversation rename event, scheduled with its ids, date, sort flag and the new name.
 */
package unnamed

data class UpdateConversationNameEvent(
    override val id: Long,
    override val conversationId: String,
    override val date: Long,
    override val senderId: Long,
    override val affectsSort: Boolean,
    val name: String,
): ScheduledItem
