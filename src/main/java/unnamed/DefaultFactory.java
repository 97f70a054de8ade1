/*
 * Static provider returning whatever NullProvider.provide yields, typed as a TimelineItemMarker.
 */
package unnamed;

public final class DefaultFactory {
    public static TimelineItemMarker provide() {
        return NullProvider.provide();
    }
}
