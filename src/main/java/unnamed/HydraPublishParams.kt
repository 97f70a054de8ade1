/*
 * Groups the session, plugin handle, room and publisher identifiers used together for publishing.
 * Equality is by value over all four fields.
 */
package unnamed

internal class HydraPublishParams(
    val sessionId: Long,
    val pluginHandleId: Long,
    private val roomId: String,
    val publisherId: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HydraPublishParams) {
            return false
        }

        return (
            sessionId == other.sessionId &&
                pluginHandleId == other.pluginHandleId &&
                roomId == other.roomId &&
                publisherId == other.publisherId
            )
    }

    override fun hashCode(): Int {
        // Folds the same four fields that equals compares, each time multiplying by 31. Equal
        // instances therefore always hash alike.
        var result = sessionId.hashCode()
        result = 31 * result + pluginHandleId.hashCode()
        result = 31 * result + roomId.hashCode()
        result = 31 * result + publisherId.hashCode()
        return result
    }

    /**
     * roomId is printed here even though it is private.
     */
    override fun toString(): String {
        return "HydraBroadcastPublishParams(" +
            "sessionId=$sessionId, " +
            "pluginHandleId=$pluginHandleId, " +
            "roomId=$roomId, " +
            "publisherId=$publisherId)"
    }
}
