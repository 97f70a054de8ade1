/*
 * Holds an optional dashboard list item, null by default, marked as an EmptyMarker.
 */
package unnamed

import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem

data class DashboardEarningItemState(val item: DashboardListItem? = null) : EmptyMarker
