/*
 * Returns the search graph resolved from a proxy of the search subgraph interface.
 */
package unnamed;

public final class SearchGraphProvider {
   public static SearchGraph getGraph() {
      return SearchSubgraph.Companion.get(ProxyFactory.createProxy(SearchSubgraph.class));
   }
}
