/*
 * Builds the dashboard list item adapter from an adapter, a spec and a completable action through
 * DashboardListModule, and throws if the module returns null.
 */
package unnamed;

import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem;
import dagger.internal.Preconditions;

public final class DashboardListProviderFactory implements Provider3<ItemAdapter<DashboardListItem>> {
    public static ItemAdapter<DashboardListItem> create(DashboardListAdapter adapter, DmSearchAdapterSpec<DashboardListItem> spec, CompletableAction completable) {
        return Preconditions.checkNotNull(DashboardListModule.provideItemAdapter(adapter, spec, completable));
    }
}
