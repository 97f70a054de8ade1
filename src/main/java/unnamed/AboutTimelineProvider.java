package unnamed;

public final class AboutTimelineProvider implements Provider3<ItemHost> {
    /**
     * Passes the module's ItemHost through ProviderUtils3.checkNotNull before returning it.
     */
    public static ItemHost provideModel(DataInjector input) { return ProviderUtils3.checkNotNull(AboutTimelineModule.provideItemHost(input)); }
}
