/*
 * Supplies an ItemHost for dependency injection by calling ItemHostModule with the view holder and
 * data injector, rejecting a null result with Dagger's provision check.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ResolverFactory implements Factory<ItemHost> {
    /**
     * Static provider; passes the module's item host through Preconditions.checkNotNullFromProvides.
     */
    public static ItemHost provideResolver(ComponentViewHolder componentViewHolder, DataInjector dataInjector) {
        return Preconditions.checkNotNullFromProvides(ItemHostModule.provideItemHost(componentViewHolder, dataInjector));
    }
}
