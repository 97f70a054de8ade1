package unnamed;

public final class GraphProvider9 implements Provider3<Graph> {
    /**
     * Returns the factory's graph through ProviderUtils3.wrap and keeps no state.
     */
    public static Graph create() {
        return ProviderUtils3.wrap(GraphFactory.create());
    }
}
