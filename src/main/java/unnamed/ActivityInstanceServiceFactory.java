package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ActivityInstanceServiceFactory implements Factory<ActivityInstanceService> {

    /**
     * Resolves the service from the activity host's components, then returns it through Preconditions.checkNotNullFromProvides.
     */
    public static ActivityInstanceService provideService(ActivityHost activityHost) {
        return Preconditions.checkNotNullFromProvides(ComponentLookup.lookupService(activityHost));
    }
}
