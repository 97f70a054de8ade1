package unnamed;

public final class ScheduleProvider implements Provider3<ItemHost> {

   public static ItemHost create(DataInjector dataInjector, ContentViewDecorator2 decorator) {
      // Builds through NftWalletConnectProviders.provideMediaLoader and wraps the result with
      // ProviderUtils3.
      return ProviderUtils3.wrap(NftWalletConnectProviders.provideMediaLoader(dataInjector, decorator));
   }
}
