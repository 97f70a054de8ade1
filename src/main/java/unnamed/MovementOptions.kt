/*
 * Holds whether an item can move up or down; empty() returns one shared instance with both false.
 */
package unnamed

/*
 * Details the available movement options
 */
data class MovementOptions(
    val canMoveUp: Boolean,
    val canMoveDown: Boolean
) {
    companion object {
        private val EMPTY = MovementOptions(
            canMoveUp = false,
            canMoveDown = false
        )

        fun empty() = EMPTY
    }
}
