/*
 * Supplies the Graph built by RetainedGraphModule, throwing if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RetainedGraphFactory implements Provider3<Graph> {
    public static Graph provide() {
        return Preconditions.checkNotNull(RetainedGraphModule.provideGraph());
    }
}
