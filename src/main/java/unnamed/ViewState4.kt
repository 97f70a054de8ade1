/*
 * Closed set of two singleton states, Loaded and Empty, for exhaustive when checks.
 */
package unnamed

sealed class ViewState4 {
    object Loaded : ViewState4()

    object Empty : ViewState4()
}
