/*
 * Binds DashboardListItem entries to views built by the dashboard order item object graph builder,
 * using the dashboardOrderItem layout from the ItemBinder2 factory.
 */
package unnamed

import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem
import com.twitter.creator.impl.settings.itemBinder.orderItem.di.DashboardOrderItemViewObjectGraph

class DashboardItemAdapter(builder: DashboardOrderItemViewObjectGraph.Builder) :
        ItemBinder2<DashboardListItem>(DashboardListItem::class.java,
                builder,
                ItemBinder2.Factory.create(LayoutIds.dashboardOrderItem))
