/*
 * A ScheduledItem carrying the list of participants that left the given conversation.
 */
package unnamed

data class ParticipantsLeaveEvent(
    override val id: Long,
    override val conversationId: String,
    override val date: Long,
    override val senderId: Long,
    override val affectsSort: Boolean,
    val participants: List<Participant>
) : ScheduledItem
