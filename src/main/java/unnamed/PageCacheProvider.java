package unnamed;

import dagger.internal.Preconditions;

public final class PageCacheProvider implements ProviderFactory<ItemHost> {

  public static ItemHost providePageCache(DataInjector injector) {
    // ItemHostFactory builds the ItemHost from the injector.
    return Preconditions.checkNotNull(ItemHostFactory.create(injector));
  }
}
