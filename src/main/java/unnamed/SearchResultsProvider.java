/*
 * Returns the search results the module builds from the subgraph, and throws if the result is
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SearchResultsProvider implements Provider3<SearchResults> {
  public static SearchResults provide(SearchResultsSubgraph instance) {
    return Preconditions.checkNotNull(SearchResultsModule.provideSearchResults(instance));
  }
}
