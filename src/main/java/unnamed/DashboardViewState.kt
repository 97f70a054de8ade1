/*
 * Immutable dashboard state with overall, earnings and orders lists, all empty by default, and
 * EARNINGS as the starting tab.
 */
package unnamed

import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem

data class DashboardViewState(
        val items: List<DashboardListItem> = emptyList(),
        val earningsList: List<DashboardListItem> = emptyList(),
        val ordersList: List<DashboardListItem> = emptyList(),
        val tabSelected: MonetizationSection = MonetizationSection.EARNINGS
) : ViewState
