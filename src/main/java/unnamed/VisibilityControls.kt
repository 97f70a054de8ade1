package unnamed

/**
 * A small interface to change visibility for whatever it's wrapping.
 */
interface VisibilityControls {
    /**
     * Makes the wrapped target visible. hide() reverses it.
     */
    fun show()

    fun hide()
}
