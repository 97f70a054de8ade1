/*
 * Models a scheduled item recording that participants joined a conversation. It carries an id,
 * conversation id, date, sender, sort flag and participant ids. Equality and hashing are written
 * by hand over all six fields, so events with equal fields behave as the same key in sets and
 * maps. toString prints every field.
 */
package unnamed

class JoinConversationEvent(
    private val id: Long,
    private val conversationId: String,
    private val date: Long,
    private val senderId: Long,
    private val affectsSort: Boolean,
    private val participantIds: List<Long>,
) : ScheduledItem {

    override fun getConversationId(): String {
        return this.conversationId
    }

    override fun getId(): Long {
        return this.id
    }

    override fun getDate(): Long {
        return this.date
    }

    override fun getSenderId(): Long {
        return this.senderId
    }

    override fun getAffectsSort(): Boolean {
        return this.affectsSort
    }

    fun getParticipantIds(): List<Long> {
        return this.participantIds
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is JoinConversationEvent) {
            return false
        }

        val otherEvent = other

        if (getId() != otherEvent.getId()) {
            return false
        }

        if (getConversationId() != otherEvent.getConversationId()) {
            return false
        }

        if (getDate() != otherEvent.getDate()) {
            return false
        }

        if (getSenderId() != otherEvent.getSenderId()) {
            return false
        }

        if (getAffectsSort() != otherEvent.getAffectsSort()) {
            return false
        }

        // Participant lists are compared element by element, so two events whose other fields
        // match still differ if the same ids appear in a different order.
        return if (participantIds != otherEvent.participantIds) {
            false
        } else {
            true
        }
    }

    /**
     * Folds the same six fields that equals checks, so equal events always hash equally. Each step
     * multiplies the running value by 31 and adds the next field's hash. Example: with id 0 the
     * fold starts at 0, then each later field is added in turn.
     */
    override fun hashCode(): Int {
        var result = getId().hashCode()
        result = 31 * result + getConversationId().hashCode()
        result = 31 * result + getDate().hashCode()
        result = 31 * result + getSenderId().hashCode()
        // affectsSort contributes 1 when true and 0 when false.
        result = 31 * result + if (getAffectsSort()) 1 else 0
        result = 31 * result + participantIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "JoinConversationEvent(id=" + getId() + ", " +
            "conversationId=" + getConversationId() + ", " +
            "date=" + getDate() + ", " +
            "senderId=" + getSenderId() + ", " +
            "affectsSort=" + getAffectsSort() + ", " +
            "participantIds=" + participantIds + ")"
    }
}
