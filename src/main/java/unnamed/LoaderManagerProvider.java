package unnamed;

import dagger.internal.Preconditions;

public final class LoaderManagerProvider implements Provider3<androidx.loader.app.LoaderManager> {
  /**
   * Passes the created loader manager through Preconditions.checkNotNull before returning it.
   */
  public static androidx.loader.app.LoaderManager provide(HostActivity activity) {
    return Preconditions.checkNotNull(LoaderManagerFactory.create(activity));
  }
}
