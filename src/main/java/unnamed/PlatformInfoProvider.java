/*
 * Provides a Graph from GraphFactory, and throws if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class PlatformInfoProvider implements Provider3<Graph> {

    public static Graph provide() {
        return Preconditions.checkNotNull(GraphFactory.create());
    }
}
