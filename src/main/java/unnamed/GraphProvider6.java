package unnamed;

import dagger.internal.Preconditions;

public final class GraphProvider6 implements Provider3<Graph> {
    /**
     * Static, so callers need no provider instance. Returns the module graph after
     * Preconditions.checkNotNull.
     */
    public static Graph provideGraph() {
        return Preconditions.checkNotNull(GraphModule.createGraph());
    }
}
