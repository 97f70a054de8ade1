/*
 * Two fixed display-mode events, Start and End, usable as ViewEvents.
 */
package unnamed

sealed class DisplayMode : ViewEvent() {
    object Start : DisplayMode()
    object End : DisplayMode()
}
