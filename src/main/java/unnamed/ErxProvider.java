/*
 * Static factory that builds the DM search adapter spec for room topic items from their view
 * component, throwing if RoomTopicItemModule returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ErxProvider implements Provider3<DmSearchAdapterSpec<RoomTopicItem>> {
    public static DmSearchAdapterSpec<RoomTopicItem> provide(RoomTopicItemViewComponent roomTopicItemViewComponent) {
        return Preconditions.checkNotNullFromProvides(RoomTopicItemModule.provideAdapterSpec(roomTopicItemViewComponent));
    }
}
