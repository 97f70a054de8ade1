/*
 * Models a screen that is loading, has been dismissed, or has failed with a throwable.
 */
package unnamed

sealed class ViewState7 {
    object Loading : ViewState7()
    data class ShowError(val throwable: Throwable) : ViewState7()
    object Dismissed : ViewState7()
}
