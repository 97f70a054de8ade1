package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class GraphProvisionFactory implements Factory<Graph> {

    /**
     * Returns the GraphBindings graph after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static Graph provideGraph() {
        return Preconditions.checkNotNullFromProvides(GraphBindings.provideGraph());
    }
}
