/*
 * Provides the graph from GraphFactory.create, failing on null through Dagger's check.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SchedulerProviderFactory implements Provider3<Graph> {
    public static Graph provide() {
        return Preconditions.checkNotNullFromProvides(GraphFactory.create());
    }
}
