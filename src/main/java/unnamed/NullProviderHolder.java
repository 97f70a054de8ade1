/*
 * Supplies a TimelineItemMarker that is always null.
 */
package unnamed;

public final class NullProviderHolder {
    public static TimelineItemMarker provideNull() {
        return null;
    }
}
