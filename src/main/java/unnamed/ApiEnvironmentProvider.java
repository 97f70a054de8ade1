package unnamed;

/**
 * Returns the ApiEnvironment from ObjectGraphProvider5, passed through
 * ProviderUtils3.checkNotNull.
 */
public final class ApiEnvironmentProvider implements Provider3<ApiEnvironment> {
    public static ApiEnvironment create() {
        return ProviderUtils3.checkNotNull(ObjectGraphProvider5.provideApiEnvironment());
    }
}
