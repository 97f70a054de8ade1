/*
 * Carries a new scroll state value as a view event.
 */
package unnamed

data class ScrollStateChangeEvent(val newState: Int) : ViewEvent()
