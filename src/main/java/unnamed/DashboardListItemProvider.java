/*
 * Static Dagger provider that hands the item adapter, earning item delegate, header binder,
 * empty-list text delegate and view holder delegate to DashboardListModule, and throws if that
 * returns null.
 */
package unnamed;

import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem;
import dagger.internal.Preconditions;

public final class DashboardListItemProvider implements Provider3<DmSearchAdapterSpec<DashboardListItem>> {
    public static DmSearchAdapterSpec<DashboardListItem> provide(DashboardItemAdapter itemAdapter, DashboardEarningItemDelegate earningItemDelegate, HeaderItemBinder2 headerItemBinder, EmptyListTextDelegate emptyListTextDelegate, ViewHolderDelegate viewHolderDelegate) {
        return Preconditions.checkNotNull(DashboardListModule.provideListItemAdapter(itemAdapter, earningItemDelegate, headerItemBinder, emptyListTextDelegate, viewHolderDelegate));
    }
}
