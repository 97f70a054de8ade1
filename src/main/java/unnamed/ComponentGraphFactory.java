package unnamed;

/**
 * Returns the graph from ComponentGraphProvider after passing it through ProviderUtils3.unwrap.
 */
public final class ComponentGraphFactory implements Provider3<Graph> {
    public static Graph provide() {
        return ProviderUtils3.unwrap(ComponentGraphProvider.provide());
    }
}
