/*
 * Wraps an Int so that End (1) and Center (0) are the two named positions.
 */
package unnamed

/**
 * Position of a floating action button.
 */
@JvmInline
value class FabPosition(private val value: Int) {
    /**
     * Any value other than Center prints as End.
     */
    override fun toString(): String {
        return if (this == Center) {
            "FabPosition.Center"
        } else {
            "FabPosition.End"
        }
    }

    companion object {
        val End = FabPosition(1)
        val Center = FabPosition(0)
    }
}
