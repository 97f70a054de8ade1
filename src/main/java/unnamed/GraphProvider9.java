package unnamed;

import dagger.internal.Preconditions;

public final class GraphProvider9 implements Provider3<Graph> {
    /**
     * Returns the factory's graph through Preconditions.checkNotNull and keeps no state.
     */
    public static Graph create() {
        return Preconditions.checkNotNull(GraphFactory.create());
    }
}
