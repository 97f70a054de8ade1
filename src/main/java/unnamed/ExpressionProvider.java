/*
 * Supplies the graph from ObjectGraphProvider.createGraph and throws NullPointerException when
 * that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ExpressionProvider implements ProviderFactory<Graph> {

    public static Graph provide() {
        return Preconditions.checkNotNull(ObjectGraphProvider.createGraph());
    }
}
