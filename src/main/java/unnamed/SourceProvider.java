/*
 * Supplies the TimelineCallbacks returned by
 * TimelineViewScribeHostSwipeableObjectsGraph.getScopedGraph for a SessionSource, throwing if that
 * lookup yields null.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SourceProvider implements Provider<TimelineCallbacks> {
  public static TimelineCallbacks provideSource(SessionSource source) {
    TimelineCallbacks timelineCallbacks = TimelineViewScribeHostSwipeableObjectsGraph.getScopedGraph(source);
    return Preconditions.checkNotNullFromProvides(timelineCallbacks);
  }
}
