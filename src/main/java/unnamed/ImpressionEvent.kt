/*
 * Value object for an impression time span, with equality, hash and string form all based on both
 * the start and end times in milliseconds.
 */
package unnamed

class ImpressionEvent(
    val startTimeMs: Long,
    val endTimeMs: Long
) : BaseAdapter2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImpressionEvent) return false

        if (startTimeMs != other.startTimeMs) return false
        if (endTimeMs != other.endTimeMs) return false

        return true
    }

    /**
     * For small non-negative values Long.hashCode equals the value, so (1, 2) hashes to 31*1+2 =
     * 33.
     */
    override fun hashCode(): Int {
        var result = startTimeMs.hashCode()
        result = 31 * result + endTimeMs.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImpressionEvent(startTimeMs=$startTimeMs, endTimeMs=$endTimeMs)"
    }
}
