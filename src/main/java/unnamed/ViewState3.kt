/*
 * Closed set of two stateless view states: empty and loading.
 */
package unnamed

sealed class ViewState3 {
    object Empty : ViewState3()
    object Loading : ViewState3()
}
