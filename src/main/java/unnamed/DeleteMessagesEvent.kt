/*
 * Scheduled item listing message-create event ids; construction throws unless
 * isDeleteMessagesEventValid accepts it.
 */
package unnamed

data class DeleteMessagesEvent(
    override val id: Long,
    override val conversationId: String,
    override val date: Long,
    val messageCreateEventIds: List<Long>,
) : ScheduledItem {
    init {
        require(isDeleteMessagesEventValid(this))
    }
}
