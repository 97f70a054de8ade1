package unnamed;

public final class ProcessingExecutorProvider implements Provider3<Relay<TwitterUser>> {
    /**
     * The event stream passes through ProviderUtils3.checkNotNull before it is returned.
     */
    public static Relay<TwitterUser> provide() {
        return ProviderUtils3.checkNotNull(EventStreamProvider.provideEventStream());
    }
}
