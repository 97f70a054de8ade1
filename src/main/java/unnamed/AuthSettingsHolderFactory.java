package unnamed;

/**
 * Binding factory; AuthSettingsModule's result passes through ProvisionChecks.checkProvided.
 */
public final class AuthSettingsHolderFactory implements BindingFactory<AuthSettingsHolder> {
    public static AuthSettingsHolder provide() {
        return ProvisionChecks.checkProvided(AuthSettingsModule.provideAuthSettingsHolder());
    }
}
