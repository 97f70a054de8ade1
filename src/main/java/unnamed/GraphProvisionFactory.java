package unnamed;

public final class GraphProvisionFactory implements qag<Graph> {

    /**
     * Returns the GraphBindings graph after passing it through zss.d.
     */
    public static Graph provideGraph() {
        return zss.d(GraphBindings.provideGraph());
    }
}
