/*
 * Returns the RoomAudioSpaceProviders.provideAudioSpaceController result as an AuthSettingsHolder,
 * failing through Preconditions.checkNotNull if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AuthSettingsHolderProvider implements Provider3<AuthSettingsHolder> {

    public static AuthSettingsHolder provide() {
        return Preconditions.checkNotNull(RoomAudioSpaceProviders.provideAudioSpaceController());
    }

}
