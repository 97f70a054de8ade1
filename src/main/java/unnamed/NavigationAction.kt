/*
 * Sealed set of navigation actions. Its one case carries the DashboardOrderItem to open.
 */
package unnamed

import com.twitter.creator.impl.settings.dashboard.model.DashboardOrderItem

sealed class NavigationAction {
    data class NavigateToDetail(
        val item: DashboardOrderItem
    ) : NavigationAction()
}
