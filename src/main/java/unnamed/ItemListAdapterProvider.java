package unnamed;

import dagger.internal.Preconditions;

public final class ItemListAdapterProvider implements Provider3<ItemListAdapter> {
  public static ItemListAdapter provide(ItemGroup parent, PlayerControls2 delegator) {
    // Passes the created adapter through Preconditions.checkNotNullFromProvides before returning it.
    return Preconditions.checkNotNullFromProvides(CheckableIconSheetProvider.create(parent, delegator));
  }
}
