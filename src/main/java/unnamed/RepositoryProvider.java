package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryProvider implements Provider<Repository> {
  /**
   * Static factory that runs the built repository through Preconditions.checkNotNullFromProvides before
   * returning it.
   */
  public static Repository get(PaginatedFetcher paginatedFetcher,
                               ListStore listStore) {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.create(paginatedFetcher,
      listStore));
  }
}
