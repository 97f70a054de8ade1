package unnamed;

public final class ProfileEditProvider implements Provider3<AuthSettingsHolder> {
    /**
     * Returns ProfileEditModule's bindings, passed through checkNotNull.
     */
    public static AuthSettingsHolder provide() {
        return ProviderUtils3.checkNotNull(ProfileEditModule.createBindings());
    }
}
