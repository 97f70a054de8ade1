/*
 * Provides the graph built by the schedulers factory, and throws if that factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class GraphProvider4 implements Provider3<Graph> {
    
    public static Graph provide() {
        return Preconditions.checkNotNull(SchedulersFactory.create());
    }
}
