package unnamed;

public final class ServiceProvider implements Provider3<AuthSettingsHolder> {
    /**
     * Takes no inputs and returns the result of AuthSettingsFactory.create through
     * ProviderUtils3.checkNotNull.
     */
    public static AuthSettingsHolder createService() {
        return ProviderUtils3.checkNotNull(AuthSettingsFactory.create());
    }
}
