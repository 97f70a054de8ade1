package unnamed;

public final class PlayerProvider implements Provider3<ItemHost> {
    /**
     * Returns PlayerModule.provideItemHost(injector) through ProviderUtils3.checkNotNull.
     */
    public static ItemHost providePlayer(DataInjector dropInMediaPlayerProxyInjector) {
        return ProviderUtils3.checkNotNull(PlayerModule.provideItemHost(dropInMediaPlayerProxyInjector));
    }
}
