package unnamed;

public final class RepositoryProvider implements Provider2<Repository> {
  /**
   * Static factory that runs the built repository through ProviderUtils.wrapProvider before
   * returning it.
   */
  public static Repository get(PaginatedFetcher paginatedFetcher,
                               ListStore listStore) {
    return ProviderUtils.wrapProvider(RepositoryFactory.create(paginatedFetcher,
      listStore));
  }
}
