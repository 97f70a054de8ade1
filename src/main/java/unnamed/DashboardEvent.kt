/*
 * Event hierarchy with one case carrying the DashboardEarningItem to navigate to.
 */
package unnamed

import com.twitter.creator.impl.settings.dashboard.model.DashboardEarningItem

sealed class DashboardEvent {
    data class NavigateToDetail(val item: DashboardEarningItem) : DashboardEvent()
}
