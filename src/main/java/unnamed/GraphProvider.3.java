package unnamed;

import dagger.internal.Preconditions;

public final class GraphProvider implements Provider3<Graph> {
    public static Graph provideGraph() {
        // Static factory whose graph result passes through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(GraphAccessor2.getGraph());
    }
}
