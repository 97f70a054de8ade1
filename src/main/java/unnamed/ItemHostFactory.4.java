/*
 * Supplies the ItemHost built by ItemHostModule, throwing through Dagger's provides check instead
 * of returning null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ItemHostFactory implements Provider3<ItemHost> {
    public static ItemHost provide(DataInjector dataInjector) {
        return Preconditions.checkNotNullFromProvides(ItemHostModule.provideItemHost(dataInjector));
    }
}
