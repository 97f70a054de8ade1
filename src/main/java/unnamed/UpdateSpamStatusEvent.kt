/*
 * Scheduled spam status update for message events. Construction throws IllegalArgumentException
 * unless isValid returns true.
 */
package unnamed

data class UpdateSpamStatusEvent(
    override val id: Long,
    override val conversationId: String,
    override val date: Long,
    val isSpam: Boolean,
    val messageCreateEventIds: List<Long>
) : ScheduledItem {

    init {
        require(isValid())
    }
}
