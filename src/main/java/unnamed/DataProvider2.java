/*
 * Supplies ItemHostModule's ItemHost for an injector, rejecting null through
 * Preconditions.checkNotNull.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DataProvider2 implements Provider3<ItemHost> {
   public static ItemHost provide(DataInjector injector) {
      return Preconditions.checkNotNull(ItemHostModule.provideItemHost(injector));
   }
}
