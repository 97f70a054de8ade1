package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class RetainedGraphProvider implements Provider<Graph> {
    public static Graph provideGraph() {
        // The module's graph passes through Preconditions.checkNotNull before it is returned.
        return Preconditions.checkNotNull(RetainedGraphModule.create());
    }
}
