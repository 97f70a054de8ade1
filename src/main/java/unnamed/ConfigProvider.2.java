/*
 * Static provider that builds an ItemHost from a DataInjector through ItemHostModule and fails on
 * a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ConfigProvider implements Provider3<ItemHost> {
    public static ItemHost provideItemHost(DataInjector configProvider) {
        return Preconditions.checkNotNullFromProvides(ItemHostModule.provide(configProvider));
    }
}
