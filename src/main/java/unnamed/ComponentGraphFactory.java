package unnamed;

import dagger.internal.Preconditions;

/**
 * Returns the graph from ComponentGraphProvider after passing it through Preconditions.checkNotNull.
 */
public final class ComponentGraphFactory implements Provider3<Graph> {
    public static Graph provide() {
        return Preconditions.checkNotNull(ComponentGraphProvider.provide());
    }
}
