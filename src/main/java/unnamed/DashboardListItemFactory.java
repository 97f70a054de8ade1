/*
 * Supplies the dashboard adapter spec to the dependency graph; the seven item and view-holder
 * delegates are passed in by the caller and assembled by DashboardAdapterModule.
 */
package unnamed;

import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem;
import dagger.internal.Preconditions;

public final class DashboardListItemFactory implements BindingFactory<DmSearchAdapterSpec<DashboardListItem>> {
    /**
     * Binding factory that hands all seven delegates unchanged to DashboardAdapterModule and
     * returns the spec through Preconditions.checkNotNullFromProvides.
     */
    public static DmSearchAdapterSpec<DashboardListItem> provide(final DashboardEarningItemDelegate itemDelegate, final DashboardItemAdapter contentDelegate, final DashboardHeaderBinder headerItemBinder, final AddUserItemDelegate addUserDelegate, final TitledItemAdapter titledDelegate, final EmptyListTextDelegate emptyListTextDelegate, final ViewHolderDelegate viewHolderDelegate) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // a bad provision fails here rather than later in the adapter.
        return Preconditions.checkNotNullFromProvides(DashboardAdapterModule.provideAdapterSpec(itemDelegate, contentDelegate, headerItemBinder, addUserDelegate, titledDelegate, emptyListTextDelegate, viewHolderDelegate));
    }
}
