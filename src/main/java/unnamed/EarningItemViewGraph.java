/*
 * Combines the dashboard earning-item view graph and KeySetProvider into one dependency graph
 * type.
 */
package unnamed;

import com.twitter.creator.impl.settings.itemBinder.earningItem.di.DashboardEarningItemViewObjectGraph;

public interface EarningItemViewGraph extends DashboardEarningItemViewObjectGraph, KeySetProvider { }
