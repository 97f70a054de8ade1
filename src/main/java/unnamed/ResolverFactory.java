package unnamed;

import dagger.internal.Preconditions;

public final class ResolverFactory implements qag<ItemHost> {
    /**
     * Static provider; passes the module's item host through Preconditions.checkNotNullFromProvides.
     */
    public static ItemHost provideResolver(ComponentViewHolder componentViewHolder, DataInjector dataInjector) {
        return Preconditions.checkNotNullFromProvides(ItemHostModule.provideItemHost(componentViewHolder, dataInjector));
    }
}
