/*
 * Static provider that builds the room-invite search adapter spec from the given delegate through
 * RoomInviteItems.createSource, rejecting null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ItemSourceFactory implements
        Provider3<DmSearchAdapterSpec<RoomInviteItem>> {

    public static DmSearchAdapterSpec<RoomInviteItem> provide(RoomInviteDelegate roomInviteUtilDelegate) {
        return Preconditions.checkNotNull(RoomInviteItems.createSource(roomInviteUtilDelegate));
    }
}
