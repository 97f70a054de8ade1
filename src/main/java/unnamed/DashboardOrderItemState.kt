/*
 * Screen state holding an optional dashboard order item, null by default.
 */
package unnamed

import com.twitter.creator.impl.settings.dashboard.model.DashboardOrderItem

data class DashboardOrderItemState(val item: DashboardOrderItem? = null) : EmptyMarker18
