/*
 * Identifies a reaction on a timeline item together with its event prefix. equals requires all
 * three fields to match, and hashCode folds the same three fields with multiplier 31, so equal
 * objects hash alike.
 */
package unnamed

data class TriggerEvent(
        val reactionId: Long,
        val timelineEntityInfo: ItemContent,
        val eventElementPrefix: EventNamespace
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is TriggerEvent) {
            return false
        }

        if (reactionId != other.reactionId) {
            return false
        }

        if (timelineEntityInfo != other.timelineEntityInfo) {
            return false
        }

        if (eventElementPrefix != other.eventElementPrefix) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = reactionId.hashCode()
        result = 31 * result + timelineEntityInfo.hashCode()
        result = 31 * result + eventElementPrefix.hashCode()
        return result
    }
}
