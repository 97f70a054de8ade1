package unnamed;

public final class DefaultGraphProvider implements Provider3<Graph> {
    /**
     * Passes the factory's graph through ProviderUtils3.checkNotNull before returning it.
     */
    public static Graph provide() {
        return ProviderUtils3.checkNotNull(DefaultGraphFactory.create());
    }
}
