package unnamed;

public final class ProviderServiceFactory implements Provider3<ProvidedService> {
  public static ProvidedService provide() {
    // The result is passed through ProviderUtils3.checkNotNull before being returned.
    return ProviderUtils3.checkNotNull(ProvidedServiceModule.provideService());
  }
}
