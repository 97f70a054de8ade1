package unnamed;

import dagger.internal.Preconditions;

public final class GraphProvider implements Provider3<Graph> {
    /**
     * Passes the thread state through Preconditions.checkNotNull before returning it.
     */
    public static Graph provide() {
        return Preconditions.checkNotNull(ComposerRetainedAccess.getThreadState());
    }
}
