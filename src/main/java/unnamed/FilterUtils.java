package unnamed;

public final class FilterUtils {

    /**
     * Returns the {@link TimelineItemMarker} if the args are bottom refreshable, null otherwise.
     */
    static public TimelineItemMarker filterByKind(TimelineItemMarker marker, ScribeFragmentArgs args) {
        // args must not be null. The marker is returned or dropped without being inspected.
        return args.isBottomRefreshable() ? marker : null;
    }
}
