/*
 * Supplies a Graph from GraphFactory.create, failing fast if it returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ScopedProvider implements Provider3<Graph>
{
    public static Graph provide() {
        return Preconditions.checkNotNull(GraphFactory.create());
    }
}
