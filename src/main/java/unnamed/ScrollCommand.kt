package unnamed

/**
 * Describes a scroll command for a list.
 */
sealed class ScrollCommand {
    /**
     * Indicates that no scrolling should take place.
     */
    object Idle : ScrollCommand()

    /**
     * Indicates that the list should be scrolled to [position].
     */
    data class ScrollTo(val position: Int) : ScrollCommand()
}
