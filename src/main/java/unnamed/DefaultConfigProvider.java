package unnamed;

/**
 * Provides the default instance of {@link Graph}.
 */
public final class DefaultConfigProvider implements Provider3<Graph> {
    /**
     * Provides an instance of Graph.
     *
     * @return instance of Graph.
     */
    public static Graph provide() {
        // Returns GraphModule's graph after ProviderUtils3.checkProvided.
        return ProviderUtils3.checkProvided(GraphModule.provideGraph());
    }
}
