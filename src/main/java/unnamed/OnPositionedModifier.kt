/*
 * Forwards each hll that w receives to a callback. Two modifiers are equal and hash alike exactly
 * when their callbacks are equal, and inspectorInfo plays no part in this.
 */
package unnamed

internal class OnPositionedModifier(
    private val callback: (hll) -> Unit,
    inspectorInfo: hck.() -> Unit
) : ick(inspectorInfo), h5r {
    override fun w(coordinates: hll) {
        callback(coordinates)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnPositionedModifier) return false

        return callback == other.callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
