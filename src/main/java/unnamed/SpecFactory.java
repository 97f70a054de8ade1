/*
 * Returns the Graph from GraphSource.graph and throws a NullPointerException if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SpecFactory implements Provider3<Graph> {
    public static Graph create() {
        return Preconditions.checkNotNull(GraphSource.graph());
    }
}
