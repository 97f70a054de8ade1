package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides the default instance of {@link Graph}.
 */
public final class DefaultConfigProvider implements Provider3<Graph> {
    /**
     * Provides an instance of Graph.
     *
     * @return instance of Graph.
     */
    public static Graph provide() {
        // Returns GraphModule's graph after Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(GraphModule.provideGraph());
    }
}
