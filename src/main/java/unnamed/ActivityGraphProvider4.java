/*
 * Supplies a no-op tracker wherever a timeline item marker is requested.
 */
package unnamed;

public final class ActivityGraphProvider4 {
   public static TimelineItemMarker getGraph() {
      return NullProvider2.getNoOpTracker();
   }
}
