package unnamed;

public final class SingleProvider implements Provider3<ItemHost> {

  /**
   * Null results from ItemHosts.provide are rejected by checkNotNull.
   */
  public static ItemHost create(DataInjector data) {
    return ProviderUtils3.checkNotNull(ItemHosts.provide(data));
  }
}
