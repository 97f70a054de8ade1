package unnamed;

public final class ResolverFactory implements qag<ItemHost> {
    /**
     * Static provider; passes the module's item host through zss.d.
     */
    public static ItemHost provideResolver(ComponentViewHolder componentViewHolder, DataInjector dataInjector) {
        return zss.d(ItemHostModule.provideItemHost(componentViewHolder, dataInjector));
    }
}
