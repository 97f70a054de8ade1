/*
 * Fetches the ServiceGraph subgraph from the app graph held by AppGraphHolder and casts it.
 */
package unnamed;

public final class ServiceAccess {
	public static ServiceGraph getService() {
		Object service = AppGraphHolder.get().getSubgraph(ServiceGraph.class);
		return (ServiceGraph) service;
	}
}
