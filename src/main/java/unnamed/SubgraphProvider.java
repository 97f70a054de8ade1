/*
 * Fetches FeatureSubgraph from the application graph that AppGraphHolder holds.
 */
package unnamed;

public final class SubgraphProvider {

    public static FeatureSubgraph get() {
        return AppGraphHolder.get().getSubgraph(FeatureSubgraph.class);
    }

}
