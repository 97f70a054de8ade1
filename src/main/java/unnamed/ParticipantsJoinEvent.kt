/*
 * Presents a join event as a ScheduledItem by mapping its fields onto the schedule getters: id as
 * start, conversationId as id, date as end, senderId as duration and affectsSort as live.
 * Equality, hash and toString read through those getters, so together with participants they cover
 * every constructor field.
 */
package unnamed

class ParticipantsJoinEvent(
    private val id: Long,
    private val conversationId: String,
    private val date: Long,
    private val senderId: Long,
    private val affectsSort: Boolean,
    val participants: List<Participant>
) : ScheduledItem {

    override fun getId(): String = conversationId

    override fun getStartMillis(): Long = id

    override fun getEndMillis(): Long = date

    override fun getDurationMillis(): Long = senderId

    override fun isLive(): Boolean = affectsSort

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParticipantsJoinEvent) return false
        if (getStartMillis() != other.getStartMillis()) return false
        if (getId() != other.getId()) return false
        if (getEndMillis() != other.getEndMillis()) return false
        if (getDurationMillis() != other.getDurationMillis()) return false
        if (isLive() != other.isLive()) return false
        if (participants != other.participants) return false
        return true
    }

    override fun hashCode(): Int {
        var result = getStartMillis().hashCode()
        result = 31 * result + getId().hashCode()
        result = 31 * result + getEndMillis().hashCode()
        result = 31 * result + getDurationMillis().hashCode()
        // The Boolean adds 1 or 0 to the hash.
        result = 31 * result + (if (isLive()) 1 else 0)
        result = 31 * result + participants.hashCode()
        return result
    }

    override fun toString(): String {
        // The labels use the constructor names while the values come from the mapped getters, so
        // id= shows getStartMillis().
        return "ParticipantsJoinEvent(id=${getStartMillis()}," +
            " conversationId=${getId()}," +
            " date=${getEndMillis()}," +
            " senderId=${getDurationMillis()}," +
            " affectsSort=${isLive()}," +
            " participants=$participants)"
    }
}
