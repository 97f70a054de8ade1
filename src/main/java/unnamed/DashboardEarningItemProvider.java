/*
 * Static provision entry for a DashboardEarningItem: callers pass an EarningsSource and get back
 * the item that EarningItemFactory builds from it.
 */
package unnamed;

import com.twitter.creator.impl.settings.dashboard.model.DashboardEarningItem;
import dagger.internal.Preconditions;

public final class DashboardEarningItemProvider implements ProvisionFactory<DashboardEarningItem> {
    /**
     * Only wraps the item built from earningsSource through Preconditions.checkNotNullFromProvides.
     */
    public static DashboardEarningItem create(EarningsSource earningsSource) {
        return Preconditions.checkNotNullFromProvides(EarningItemFactory.create(earningsSource));
    }
}
