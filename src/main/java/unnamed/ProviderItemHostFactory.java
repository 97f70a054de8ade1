package unnamed;

public final class ProviderItemHostFactory implements Provider3<ItemHost> {
  public static ItemHost provide(DataInjector dataInjector) {
    // The result is passed through ProviderUtils3.checkNotNull before being returned.
    return ProviderUtils3.checkNotNull(ItemHostModule.provideItemHost(dataInjector));
  }
}
