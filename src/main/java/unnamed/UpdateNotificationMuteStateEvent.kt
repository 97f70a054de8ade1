/*
 * Scheduled event recording a conversation's notification mute state, validated on construction,
 * with value equality over all four properties.
 */
package unnamed

class UpdateNotificationMuteStateEvent(
    override val id: Long,
    override val conversationId: String,
    override val date: Long,
    val isMuted: Boolean
) : ScheduledItem {

    init {
        // require throws IllegalArgumentException when isValidEvent rejects the event, so no
        // rejected instance can be created.
        require(isValidEvent(this))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateNotificationMuteStateEvent) return false
        if (id != other.id) return false
        if (conversationId != other.conversationId) return false
        if (date != other.date) return false
        return isMuted == other.isMuted
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, using 31 as multiplier, so equal
        // events always produce equal hashes.
        var result = id.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + (if (isMuted) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "UpdateNotificationMuteStateEvent(id=$id, conversationId=$conversationId, date=$date, " +
                "isMuted=$isMuted)"
    }
}
