/*
 * An immutable scheduled item that records a reaction key on one message, with an optional request
 * id.
 */
package unnamed

data class CreateReactionEvent(
    override val id: Long,
    override val conversationId: String,
    override val date: Long,
    override val senderId: Long,
    override val affectsSort: Boolean,
    val messageId: Long,
    val key: String,
    val requestId: String?,
) : ScheduledItem
