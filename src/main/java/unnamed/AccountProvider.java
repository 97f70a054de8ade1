/*
 * Supplies an AuthSettingsHolder from RoomAudioSpaceProviders.provideAudioSpaceLogger, and
 * checkNotNull throws a NullPointerException if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AccountProvider implements Provider3<AuthSettingsHolder> {

    public static AuthSettingsHolder provide() {
        return Preconditions.<AuthSettingsHolder>checkNotNull(RoomAudioSpaceProviders
                .provideAudioSpaceLogger());
    }
}
