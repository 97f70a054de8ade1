package unnamed;

import dagger.internal.Preconditions;

public final class AvatarStoreProvider implements Provider3<AuthSettingsHolder> {

    /**
     * Returns the holder from AuthSettingsProviders, after it has passed
     * Preconditions.checkNotNull.
     */
    public static AuthSettingsHolder createAvatarStore() {
        return Preconditions.checkNotNull(AuthSettingsProviders.createAuthSettingsHolder());
    }
}
