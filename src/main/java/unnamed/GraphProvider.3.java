package unnamed;

public final class GraphProvider implements Provider3<Graph> {
    public static Graph provideGraph() {
        // Static factory whose graph result passes through ProviderUtils3.requireNonNull.
        return ProviderUtils3.requireNonNull(GraphAccessor2.getGraph());
    }
}
