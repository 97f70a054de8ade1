package unnamed;

import dagger.internal.Preconditions;

public final class ProviderItemHostFactory implements Provider3<ItemHost> {
  public static ItemHost provide(DataInjector dataInjector) {
    // The result is passed through Preconditions.checkNotNull before being returned.
    return Preconditions.checkNotNull(ItemHostModule.provideItemHost(dataInjector));
  }
}
