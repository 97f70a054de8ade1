package unnamed;

import dagger.internal.Preconditions;

public final class ScopedGraphProvider implements Provider3<Graph> {

    public static Graph provide() {
        // Passes the factory's graph through Preconditions.checkNotNull before returning it.
        return Preconditions.checkNotNull(ScopedGraphFactory.provide());
    }
}
