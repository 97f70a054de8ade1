package unnamed;

import dagger.internal.Preconditions;

public final class BroadcastMapperFactory implements ProvisionFactory<ItemMapper<Broadcast, ParcelableItem>> {
    /**
     * Builds the deeplink mapper from screen args after Preconditions.checkNotNull.
     */
    public static ItemMapper<Broadcast, ParcelableItem> createRequestProvider(ScreenArgs args) {
        return Preconditions.checkNotNull(BroadcastDeeplinkProviders.createDeeplinkMapper(args));
    }
}
