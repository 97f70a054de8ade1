/*
 * Static provider returning the Graph from GraphFactory.create, rejecting a null result through
 * checkNotNull.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory4 implements Provider3<Graph> {
    public static Graph provide() {
        return Preconditions.<Graph>checkNotNull(GraphFactory.create());
    }
}
