package unnamed;

public final class GraphFactory implements InstanceFactory<Graph> {
    public static Graph provide() {
        // The graph is checked with ProvisionChecks.nonNull before it is returned.
        return (Graph) ProvisionChecks.nonNull(GraphProvider.provide());
    }
}
