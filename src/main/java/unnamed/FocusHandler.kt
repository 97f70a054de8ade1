package unnamed

/** Handles focus. */
interface FocusHandler {

    /**
     * Moves the focus for a given direction.
     *
     * @param focusDirection the direction to move
     */
    fun moveFocus(focusDirection: Int): Boolean

    /**
     * Clears the focus.
     */
    fun clearFocus(whenHovered: Boolean = false)

}
