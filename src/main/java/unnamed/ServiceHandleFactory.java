package unnamed;

public final class ServiceHandleFactory implements Provider3<ServiceHandle> {
    /**
     * The provided handle is returned through checkNotNullFromProvides.
     */
    public static ServiceHandle createServiceHandle(UserFollowedTopicsQueryProvider userFollowedTopicsQueryProvider) {
        return ProviderUtils3.checkNotNullFromProvides(ServiceLocator3.provideServiceHandle(userFollowedTopicsQueryProvider));
    }
}
