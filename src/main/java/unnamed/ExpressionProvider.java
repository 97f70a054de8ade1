package unnamed;

/**
 * Static provider for the graph created by ObjectGraphProvider.
 */
public final class ExpressionProvider implements ProviderFactory<Graph> {

    public static Graph provide() {
        return ProviderUtils.nonNull(ObjectGraphProvider.createGraph());
    }
}
