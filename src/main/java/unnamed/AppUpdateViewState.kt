/*
 * Update-screen view state; defaults to the checking-status view, enabled.
 */
package unnamed

data class AppUpdateViewState(
    val shownView: ShownView = ShownView.SHOW_CHECKING_STATUS,
    val isEnabled: Boolean = true
) : ViewState2
