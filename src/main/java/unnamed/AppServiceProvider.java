package unnamed;

public final class AppServiceProvider implements Provider3<AppService> {
    public static AppService provide() {
        // Service from ServiceModule, passed through ProviderUtils3.requireNonNull.
        return ProviderUtils3.requireNonNull(ServiceModule.provideService());
    }
}
