/*
 * Supplies a ServiceHandle from ServiceLocator3 given a followed-topics query provider, and throws
 * if the provider method returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ServiceHandleFactory implements Provider3<ServiceHandle> {
    public static ServiceHandle createServiceHandle(UserFollowedTopicsQueryProvider userFollowedTopicsQueryProvider) {
        return Preconditions.checkNotNullFromProvides(ServiceLocator3.provideServiceHandle(userFollowedTopicsQueryProvider));
    }
}
