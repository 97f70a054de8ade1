/*
 * Static factory for the Graph from TimelineModule; a null result throws NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class TimelineProvider4 implements Provider3<Graph> {
    /**
     * Returns TimelineModule.provideGraph() through Preconditions.checkNotNull.
     */
    public static Graph provideTimeline() {
        return Preconditions.checkNotNull(TimelineModule.provideGraph());
    }
}
