/*
 * Always supplies null as the TimelineItemMarker, for places that need a provider but no marker.
 */
package unnamed;

public final class NullProvider {
    
    public static TimelineItemMarker provide() {
        return null;
    }
}
