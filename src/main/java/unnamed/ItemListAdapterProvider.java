package unnamed;

public final class ItemListAdapterProvider implements Provider3<ItemListAdapter> {
  public static ItemListAdapter provide(ItemGroup parent, PlayerControls2 delegator) {
    // Passes the created adapter through ProviderUtils3.checkProvided before returning it.
    return ProviderUtils3.checkProvided(CheckableIconSheetProvider.create(parent, delegator));
  }
}
