package unnamed;

public final class DefaultGraphProvider2 implements Provider3<Graph> {
    public static Graph provide() {
        // Passes the module's graph through ProviderUtils3.requireNonNull before returning it.
        return ProviderUtils3.requireNonNull(DefaultGraphModule.provideGraph());
    }
}
