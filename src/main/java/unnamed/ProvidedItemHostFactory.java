/*
 * Supplies the item host that ItemHostModule builds from the data injector, rejecting a null
 * result through Dagger's check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvidedItemHostFactory implements Provider<ItemHost> {
    public static ItemHost provide(DataInjector dataInjector) {
        return Preconditions.checkNotNullFromProvides(ItemHostModule.provideItemHost(dataInjector));
    }
}
