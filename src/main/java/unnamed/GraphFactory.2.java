package unnamed;

import dagger.internal.Preconditions;

public final class GraphFactory implements InstanceFactory<Graph> {
    public static Graph provide() {
        // The graph is checked with Preconditions.checkNotNull before it is returned.
        return (Graph) Preconditions.checkNotNull(GraphProvider.provide());
    }
}
