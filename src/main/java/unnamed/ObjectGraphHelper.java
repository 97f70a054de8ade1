package unnamed;

/**
 * Helper for accessing the dependency injection graph.
 */
public final class ObjectGraphHelper {

	/**
	 * Retrieves the {@link ApplicationSubgraph} from the {@link AppComponent}.
	 *
	 * @return An instance of ApplicationSubgraph
	 */
	public static ApplicationSubgraph getSingleton() {
		// Looks up the subgraph on every call, with nothing cached in this class.
		return AppComponent.get().getSubgraph(ApplicationSubgraph.class);
	}
}
