/*
 * Fetches the FeatureSubgraph from the application graph on every call.
 */
package unnamed;

public final class FeatureSubgraphProvider {
    public static FeatureSubgraph get() {
        return AppGraphHolder.get().getSubgraph(FeatureSubgraph.class);
    }
}
