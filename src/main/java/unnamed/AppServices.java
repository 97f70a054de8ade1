/*
 * Hands back the ServiceSubgraph held by the app-wide graph from AppGraphHolder.
 */
package unnamed;

public final class AppServices {
    public static ServiceSubgraph getService() {
        return AppGraphHolder.get().getSubgraph(ServiceSubgraph.class);
    }
}
