/*
 * Supplies the ItemHost from ItemHostModule for the given component, rejecting a null result via
 * checkNotNull.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ServiceProvider10 implements Provider3<ItemHost> {

    public static ItemHost get(DataInjector component) {
        return Preconditions.checkNotNull(ItemHostModule.provideItemHost(component));
    }
}
