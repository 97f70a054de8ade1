package unnamed;

public final class ScopedGraphProvider implements Provider3<Graph> {

    public static Graph provide() {
        // Passes the factory's graph through ProviderUtils3.checkNotNull before returning it.
        return ProviderUtils3.checkNotNull(ScopedGraphFactory.provide());
    }
}
