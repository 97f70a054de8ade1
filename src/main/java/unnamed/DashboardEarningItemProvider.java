package unnamed;

import com.twitter.creator.impl.settings.dashboard.model.DashboardEarningItem;

public final class DashboardEarningItemProvider implements ProvisionFactory<DashboardEarningItem> {
    /**
     * Only wraps the item built from earningsSource through ProviderUtils.providerOf.
     */
    public static DashboardEarningItem create(EarningsSource earningsSource) {
        return ProviderUtils.providerOf(EarningItemFactory.create(earningsSource));
    }
}
