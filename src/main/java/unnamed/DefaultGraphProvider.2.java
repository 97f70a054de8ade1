package unnamed;

import dagger.internal.Preconditions;

public final class DefaultGraphProvider implements Provider3<Graph> {
    /**
     * Passes the factory's graph through Preconditions.checkNotNull before returning it.
     */
    public static Graph provide() {
        return Preconditions.checkNotNull(DefaultGraphFactory.create());
    }
}
