package unnamed;

import dagger.internal.Preconditions;

public final class SourceProvider implements Provider2<TimelineCallbacks> {
  public static TimelineCallbacks provideSource(SessionSource source) {
    TimelineCallbacks timelineCallbacks = TimelineViewScribeHostSwipeableObjectsGraph.getScopedGraph(source);
    return Preconditions.checkNotNullFromProvides(timelineCallbacks);
  }
}
