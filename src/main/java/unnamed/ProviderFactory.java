package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ProviderFactory implements Factory<ItemHost> {
  public static ItemHost create(DataInjector dataInjector) {
    // Wraps the module's item host with Preconditions.checkNotNullFromProvides. Nothing is kept between calls.
    ItemHost itemHost = Preconditions.checkNotNullFromProvides(ItemHostModule.provideItemHost(dataInjector));
    return itemHost;
  }
}
