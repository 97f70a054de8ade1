package unnamed

/**
 * Represents the dock state and size of the window.
 */
internal class WindowDockInfo(
    private val isDocked: Boolean,
    val left: Int,
    private val width: Int,
    val height: Int
)
