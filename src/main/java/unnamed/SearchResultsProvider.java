package unnamed;

public final class SearchResultsProvider implements Provider3<SearchResults> {
  public static SearchResults provide(SearchResultsSubgraph instance) {
    return ProviderUtils3.nonNull(SearchResultsModule.provideSearchResults(instance));
  }
}
