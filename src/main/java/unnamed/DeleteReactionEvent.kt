/*
 * Describes the deletion of a reaction on a target message as a ScheduledItem. The private key
 * still counts in data-class equality.
 */
package unnamed

data class DeleteReactionEvent(
    override val id: Long,
    override val conversationId: String,
    override val date: Long,
    private val key: String,
    val targetMessageId: Long,
    override val senderId: Long
) : ScheduledItem
