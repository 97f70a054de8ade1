package unnamed;

public final class PlatformInfoProvider implements Provider3<Graph> {

    /**
     * Returns the Graph from GraphFactory, passed through checkNotNull.
     */
    public static Graph provide() {
        return ProviderUtils3.checkNotNull(GraphFactory.create());
    }
}
