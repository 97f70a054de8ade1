package unnamed;

public final class SpecFactory implements Provider3<Graph> {
    public static Graph create() {
        return ProviderUtils3.checkNotNull(GraphSource.graph());
    }
}
