/*
 * Combines the order item view object graph with KeySetProvider.
 */
package unnamed;

import com.twitter.creator.impl.settings.itemBinder.orderItem.di.DashboardOrderItemViewObjectGraph;

public interface DashboardOrderItemGraph extends DashboardOrderItemViewObjectGraph, KeySetProvider {
}
