/*
 * Supplies the ItemHost that ItemHostModule builds from the given DataInjector, throwing if the
 * result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DuProvider implements Provider3<ItemHost> {
    public static ItemHost provide(DataInjector dataInjector) {
        return Preconditions.checkNotNull(ItemHostModule.provideItemHost(dataInjector));
    }
}
