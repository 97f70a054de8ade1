package unnamed

/**
 * Implementers decide what to display; no result confirms it.
 */
interface Showable {
    /**
     * Displays any sort of UI element.
     */
    fun show()
}
