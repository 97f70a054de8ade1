/*
 * Dashboard list entry carrying only an item id, defaulting to zero.
 */
package unnamed

import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem

data class DashboardDividerItem(override val itemId: Long = 0L) : DashboardListItem()
