package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory implements qag<ItemHost> {
  public static ItemHost create(DataInjector dataInjector) {
    // Wraps the module's item host with Preconditions.checkNotNullFromProvides. Nothing is kept between calls.
    ItemHost itemHost = Preconditions.checkNotNullFromProvides(ItemHostModule.provideItemHost(dataInjector));
    return itemHost;
  }
}
