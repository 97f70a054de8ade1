package unnamed;

public final class BroadcastMapperFactory implements ProvisionFactory<ItemMapper<Broadcast, ParcelableItem>> {
    /**
     * Builds the deeplink mapper from screen args after ProviderUtils.checkNotNull.
     */
    public static ItemMapper<Broadcast, ParcelableItem> createRequestProvider(ScreenArgs args) {
        return ProviderUtils.checkNotNull(BroadcastDeeplinkProviders.createDeeplinkMapper(args));
    }
}
