/*
 * Holds mutable view state with defaults; animated starts false when reduce motion is reported
 * enabled at construction.
 */
package unnamed

class ConfigState {
    var position: Int = 0
    var count: Int = 0
    var active: Boolean = false
    var config: TwitterUser? = null
    var visible: Boolean = false
    var pinned: Boolean = false
    var session: MediaFile? = null
    var buffer: BoundedQueue = BoundedQueue(6)
    var animated: Boolean = !AccessibilityUtils2.isReduceMotionEnabled()

    companion object
}
