package unnamed;

public final class PageCacheProvider implements ProviderFactory<ItemHost> {

  public static ItemHost providePageCache(DataInjector injector) {
    // ItemHostFactory builds the ItemHost from the injector.
    return ProvisionChecks.checkNotNull(ItemHostFactory.create(injector));
  }
}
