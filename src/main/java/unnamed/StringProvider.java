package unnamed;

public final class StringProvider implements Provider3<String> {
    public static String provide(TimelineFragmentArgs fargs) {
        // Supplies the status description from the timeline fragment args, wrapped in a non-null
        // check.
        return ProviderUtils3.requireNonNull(TimelineObjectGraph.getStatusDescription(fargs));
    }
}
