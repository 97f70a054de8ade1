package unnamed;

import dagger.internal.Preconditions;

public final class DefaultGraphProvider2 implements Provider3<Graph> {
    public static Graph provide() {
        // Passes the module's graph through Preconditions.checkNotNull before returning it.
        return Preconditions.checkNotNull(DefaultGraphModule.provideGraph());
    }
}
