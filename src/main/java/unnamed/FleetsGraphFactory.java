/*
 * Static entry points that forward to FleetsGraphModule. One builds the retained graph from a
 * lifecycle and a UUID; the other derives HomeTimelineArgs from intent args.
 */
package unnamed;

import com.twitter.fleets.di.retained.FleetsLegacyRetainedObjectGraph;

import java.util.UUID;

public final class FleetsGraphFactory {
    public static FleetsLegacyRetainedObjectGraph provideRetainedGraph(final ViewLifecycle2 lifecycle,
            final UUID graphId) {
        return FleetsGraphModule.createRetainedGraph(lifecycle, graphId);
    }

    public static HomeTimelineArgs provideEventStore(final IntentArgs2 args) {
        return FleetsGraphModule.getHomeTimelineArgs(args);
    }

}
