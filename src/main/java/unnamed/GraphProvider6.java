package unnamed;

public final class GraphProvider6 implements Provider3<Graph> {
    /**
     * Static, so callers need no provider instance. Returns the module graph after
     * ProviderUtils3.unwrap.
     */
    public static Graph provideGraph() {
        return ProviderUtils3.unwrap(GraphModule.createGraph());
    }
}
