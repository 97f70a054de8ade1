package unnamed;

import dagger.internal.Preconditions;

public final class ServiceProvider7 implements Provider3<AuthSettingsHolder> {
    /**
     * Supplies the scheduled-space editor, passed through Preconditions.checkNotNull on each call.
     */
    public static AuthSettingsHolder provide() {
        return Preconditions.checkNotNull(RoomScheduledSpaceEditProviders.provideScheduledSpaceEditor());
    }
}
