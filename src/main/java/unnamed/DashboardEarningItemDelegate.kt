package unnamed

import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem
import com.twitter.creator.impl.settings.itemBinder.earningItem.di.DashboardEarningItemViewObjectGraph

/**
 * Item binder for the earning item of the dashboard list.
 */
class DashboardEarningItemDelegate(
    builder: DashboardEarningItemViewObjectGraph.Builder
) : ItemBinder2<DashboardListItem>(
    DashboardListItem::class.java,
    builder,
    ItemBinder2.layoutSpec(DashboardLayouts.earningItem)
)
