/*
 * Returns null wherever a TimelineItemMarker is requested.
 */
package unnamed;

public final class NullProvider2 {

  public static TimelineItemMarker getNoOpTracker() {
    return null;
  }
}
