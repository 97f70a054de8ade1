/*
 * Three screen states (loading, empty, failed), none carrying data.
 */
package unnamed

sealed class ScreenState : ViewState {
    object Loading : ScreenState()

    object Empty : ScreenState()

    object Failed : ScreenState()
}
