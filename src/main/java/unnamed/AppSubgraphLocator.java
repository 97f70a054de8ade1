/*
 * Fetches the AppSubgraph from the graph held by AppGraphHolder.
 */
package unnamed;

public final class AppSubgraphLocator {
    public static AppSubgraph get() {
        return AppGraphHolder.get().getSubgraph(AppSubgraph.class);
    }
}
