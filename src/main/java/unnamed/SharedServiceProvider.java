package unnamed;

import dagger.internal.Preconditions;

public final class SharedServiceProvider implements Provider3<SharedService> {

    public static SharedService provideSharedService() {
        // The created service goes through Preconditions.checkNotNull before being returned.
        return Preconditions.checkNotNull(SharedServiceFactory.create());
    }
}
