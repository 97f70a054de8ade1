package unnamed;

public final class DefaultGraphProvider implements Provider3<Graph> {
    public static Graph provide() {
        // The logged-out notification landing graph goes through a not-null check before it is
        // returned.
        return ProviderUtils3.checkNotNull(LoggedOutNotificationLandingGraphProvider.provideGraph());
    }
}
