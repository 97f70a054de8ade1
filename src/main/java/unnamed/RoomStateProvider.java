package unnamed;

import dagger.internal.Preconditions;

public final class RoomStateProvider implements Provider3<AuthSettingsHolder> {
    /**
     * Creates the room state and passes it through Preconditions.checkNotNull.
     */
    public static AuthSettingsHolder provideRoomState() {
        return Preconditions.checkNotNull(RoomStateFactory.create());
    }
}
