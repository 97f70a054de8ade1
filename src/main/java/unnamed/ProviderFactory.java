package unnamed;

public final class ProviderFactory implements qag<ItemHost> {
  public static ItemHost create(DataInjector dataInjector) {
    // Wraps the module's item host with zss.d. Nothing is kept between calls.
    ItemHost itemHost = zss.d(ItemHostModule.provideItemHost(dataInjector));
    return itemHost;
  }
}
