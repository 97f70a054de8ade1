package unnamed

import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem

/** The order details screen's state: the dashboard item it shows, none when opened without one. */
data class OrderDetailsState(val item: DashboardListItem? = null) : ViewState
