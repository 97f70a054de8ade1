package unnamed;

import dagger.internal.Preconditions;

public final class AuthSettingsHolderProvider implements ProviderFactory<AuthSettingsHolder> {
    /**
     * Supplies the holder from WeaverViewDelegates.create, passed through Preconditions.checkNotNull.
     */
    public static AuthSettingsHolder provide() {
        return Preconditions.checkNotNull(WeaverViewDelegates.create());
    }
}
