/*
 * Mutable flags recording movement, rotation and resizing; all start false.
 */
package unnamed

public data class EventLog(
    var hasMoved: Boolean = false,
    var hasRotated: Boolean = false,
    var hasResized: Boolean = false
)
