/*
 * Immutable view state holding the dashboard list rows and an optional earning item, both empty by
 * default.
 */
package unnamed

import com.twitter.creator.impl.settings.dashboard.model.DashboardEarningItem
import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem

data class EarningDetailsViewState (val recyclerListItems: List<DashboardListItem> = listOf(), val item: DashboardEarningItem? = null) : ViewState2
