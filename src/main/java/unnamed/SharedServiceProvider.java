package unnamed;

public final class SharedServiceProvider implements Provider3<SharedService> {

    public static SharedService provideSharedService() {
        // The created service goes through ProviderUtils3.checkNotNull before being returned.
        return ProviderUtils3.checkNotNull(SharedServiceFactory.create());
    }
}
