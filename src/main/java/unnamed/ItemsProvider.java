/*
 * Supplies the RowItem adapter that ItemAdapterModule builds from an adapter spec, a timeline data
 * source and an action, rejecting null through Preconditions.checkNotNull.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ItemsProvider implements Provider3<ItemAdapter<RowItem>> {

      public static ItemAdapter<RowItem> provide(DmSearchAdapterSpec<RowItem> adapterSpec, TimelineDataSource dataSource, CompletableAction action) {
         return Preconditions.checkNotNull(ItemAdapterModule.provideItemAdapter(adapterSpec, dataSource, action));
      }
}
