package unnamed;

import dagger.internal.Preconditions;

public final class ProcessingExecutorProvider implements Provider3<Relay<TwitterUser>> {
    /**
     * The event stream passes through Preconditions.checkNotNull before it is returned.
     */
    public static Relay<TwitterUser> provide() {
        return Preconditions.checkNotNull(EventStreamProvider.provideEventStream());
    }
}
