/*
 * Looks up the ServiceInterface2 subgraph from the app-wide graph that AppGraphHolder holds.
 */
package unnamed;

public final class ServiceAccessor {
    public static ServiceInterface2 provideService() {
        return AppGraphHolder.get().getSubgraph(ServiceInterface2.class);
    }
}
