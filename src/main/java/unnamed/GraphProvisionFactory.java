package unnamed;

import dagger.internal.Preconditions;

public final class GraphProvisionFactory implements qag<Graph> {

    /**
     * Returns the GraphBindings graph after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static Graph provideGraph() {
        return Preconditions.checkNotNullFromProvides(GraphBindings.provideGraph());
    }
}
