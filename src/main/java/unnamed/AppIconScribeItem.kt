/*
 * Pairs an app icon, a surface state and a success flag, and turns them into subscription logging
 * details with the state mapped to a fixed reason string.
 */
package unnamed

data class AppIconScribeItem(
    private val appIcon: SidebarItem,
    private val changeEvent: SurfaceState,
    private val success: Boolean
) {

    fun toScribeItem() =
        SubscriptionScribeDetails(
            endReason = changeEvent.describeChangeEvent(),
            appIconId = appIcon.name,
            success = success
        )

    /**
     * The when is an expression with no else branch, so adding a SurfaceState case stops
     * compilation until it gets a reason here.
     */
    private fun SurfaceState.describeChangeEvent(): String =
        when (changeEvent) {
            SurfaceState.Idle -> "change_by_user"
            SurfaceState.Loading -> "expire"
            SurfaceState.Empty -> "feature_switch_off"
            SurfaceState.Error -> "icon_unavailable"
            SurfaceState.Success -> "logged_out"
            SurfaceState.Unsubscribe -> "unsubscribe"
        }
}
