package unnamed;

/**
 * Static provider; the value from ModelProvider.provide() goes through the shared null check.
 */
public final class MainGraphProvider implements Provider3<AuthSettingsHolder> {

    public static AuthSettingsHolder provideMainGraph() {
        return ProviderUtils3.checkNotNull(ModelProvider.provide());
    }
}
