/*
 * Distinguishes two screen kinds: a landing screen and a details screen.
 */
package unnamed

enum class ScreenType {
    LANDING,
    DETAILS
}
