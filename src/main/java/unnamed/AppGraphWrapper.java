package unnamed;

/**
 * The app graph as the app-wide lookup ({@link ServiceLocator8}) holds it: its parts are the graph under
 * each part's interface.
 */
public final class AppGraphWrapper {

    private final Object graph;

    public AppGraphWrapper(Object graph) {
        this.graph = graph;
    }

    public <T> T getSubgraph(Class<T> type) {
        return ObjectGraphs.subgraph(graph, type);
    }
}
