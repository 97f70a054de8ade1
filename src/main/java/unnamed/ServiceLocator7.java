/*
 * Looks up the ResultsViewHost subgraph from the app-wide graph on every call.
 */
package unnamed;

public final class ServiceLocator7 {
    public static ResultsViewHost getService() {
        return AppGraphHolder.get().getSubgraph(ResultsViewHost.class);
    }
}
