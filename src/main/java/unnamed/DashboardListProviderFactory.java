package unnamed;

import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem;

public final class DashboardListProviderFactory implements Provider3<ItemAdapter<DashboardListItem>> {
    /**
     * Stateless static entry point; it adds nothing beyond the module call.
     */
    public static ItemAdapter<DashboardListItem> create(DashboardListAdapter adapter, DmSearchAdapterSpec<DashboardListItem> spec, CompletableAction completable) {
        return ProviderUtils3.checkNotNull(DashboardListModule.provideItemAdapter(adapter, spec, completable));
    }
}
