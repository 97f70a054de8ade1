package unnamed;

import dagger.internal.Preconditions;

public final class ScheduleProvider implements Provider3<ItemHost> {

   public static ItemHost create(DataInjector dataInjector, ContentViewDecorator2 decorator) {
      // Builds through NftWalletConnectProviders.provideMediaLoader and wraps the result with
      // Preconditions.checkNotNull.
      return Preconditions.checkNotNull(NftWalletConnectProviders.provideMediaLoader(dataInjector, decorator));
   }
}
