package unnamed;

import dagger.internal.Preconditions;

public final class ProviderServiceFactory implements Provider3<ProvidedService> {
  public static ProvidedService provide() {
    // The result is passed through Preconditions.checkNotNull before being returned.
    return Preconditions.checkNotNull(ProvidedServiceModule.provideService());
  }
}
