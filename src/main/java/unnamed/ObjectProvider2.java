/*
 * Builds an ItemHost from a DataInjector via ItemHostModule, rejecting a null result with
 * checkNotNull.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ObjectProvider2 implements ProviderFactory3<ItemHost> {
    public static ItemHost provide(DataInjector injector) {
        return Preconditions.checkNotNull(ItemHostModule.provideItemHost(injector));
    }
}
