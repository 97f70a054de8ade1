/*
 * Applies a stored selection range to the buffer, clamping both ends into it and ordering them,
 * and compares commands by start and end.
 */
package unnamed

/**
 * Sets the selection.
 */
class SetSelectionCommand(
    private val start: Int,
    private val end: Int,
) : ResultListener6 {

    override fun onResult(buffer: UiEvent) {
        // Clamp, then order: start 8 and end 3 in a 5-long buffer become 5 and 3, so
        // setSelection(3, 5); equal ends give a collapsed selection.
        val bufferedStart = start.coerceIn(0, buffer.length)
        val bufferedEnd = end.coerceIn(0, buffer.length)
        if (bufferedStart < bufferedEnd) {
            buffer.setSelection(bufferedStart, bufferedEnd)
        } else {
            buffer.setSelection(bufferedEnd, bufferedStart)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SetSelectionCommand) {
            return false
        }
        return (start == other.start &&
                end == other.end)
    }

    override fun hashCode(): Int {
        var hashCode = start
        val tmpHashcode = end
        hashCode = 31 * hashCode + tmpHashcode
        return hashCode
    }

    override fun toString(): String {
        return "SetSelectionCommand(start=$start, end=$end)"
    }
}
