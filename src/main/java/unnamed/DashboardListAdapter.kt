/*
 * Adapts dashboard list items, using each item's own itemId as its adapter id.
 */
package unnamed

import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem

class DashboardListAdapter : BaseItemListAdapter<DashboardListItem>() {
    override fun getItemId(position: Int) = getItem(position).itemId
}
