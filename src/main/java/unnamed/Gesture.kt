/*
 * Sealed, so a when over Gesture can be exhaustive; Idle is one shared instance.
 */
package unnamed

sealed class Gesture {
    object Idle : Gesture()
    class Drag(val speed: Float, val duration: Long) : Gesture() {
    }
    class Hold(val duration: Long) : Gesture()
    class Swipe(val velocity: Float) : Gesture()
}
