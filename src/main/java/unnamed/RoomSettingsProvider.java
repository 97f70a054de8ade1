/*
 * Supplies RoomSettings from RoomAudioSpaceProviders and throws if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RoomSettingsProvider implements Provider3<RoomSettings> {

    public static RoomSettings create() {

        return Preconditions.checkNotNullFromProvides(RoomAudioSpaceProviders.provideRoomSettings());
    }
}
