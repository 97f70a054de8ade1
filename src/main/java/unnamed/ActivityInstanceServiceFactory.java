package unnamed;

public final class ActivityInstanceServiceFactory implements qag<ActivityInstanceService> {

    /**
     * Resolves the service from the activity host's components, then returns it through zss.d.
     */
    public static ActivityInstanceService provideService(ActivityHost activityHost) {
        return zss.d(ComponentLookup.lookupService(activityHost));
    }
}
