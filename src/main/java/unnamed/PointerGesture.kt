/*
 * Enumerates two pointer gestures, SLIDE and TAP, with ordinals 0 and 1.
 */
package unnamed

enum class PointerGesture {
    SLIDE,
    TAP
}
