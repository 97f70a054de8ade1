package unnamed

/**
 * Tracks whether the position and the down state have changed.
 */
internal class ChangeFlags(
    var positionChange: Boolean = false,
    var downChange: Boolean = false
)
