package unnamed;

public final class ProviderFactory4 implements Provider3<Graph> {
    public static Graph provide() {
        return ProviderUtils3.<Graph>nonNull(GraphFactory.create());
    }
}
