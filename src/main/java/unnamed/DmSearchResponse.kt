/*
 * Holds a found direct message and its highlighting as a value. Two instances are equal when both
 * nullable fields are equal, and the hash combines them with multiplier 31, using 0 for null.
 */
package unnamed

internal class DmSearchResponse constructor(
    val dmEvent: DMSearchMessageInfo?,
    val highlighting: DmHighlighting?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DmSearchResponse) return false

        if (dmEvent != other.dmEvent) return false
        if (highlighting != other.highlighting) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dmEvent?.hashCode() ?: 0
        result = 31 * result + (highlighting?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DMMessageModularSearchResponse(dmEvent=$dmEvent, highlighting=$highlighting)"
    }
}
