package unnamed;

public final class ItemHostProvider3 implements Provider3<ItemHost> {

  /**
   * Builds the item host from the injector and returns it through ProviderUtils3.wrap.
   */
  public static ItemHost provide(final DataInjector injector) {
    ItemHost itemHost = ItemHostFactory.createItemHost(injector);
    return ProviderUtils3.wrap(itemHost);
  }
}
