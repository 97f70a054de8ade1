package unnamed;

public final class LoaderManagerProvider implements Provider3<androidx.loader.app.LoaderManager> {
  /**
   * Passes the created loader manager through ProviderUtils3.checkNotNull before returning it.
   */
  public static androidx.loader.app.LoaderManager provide(HostActivity activity) {
    return ProviderUtils3.checkNotNull(LoaderManagerFactory.create(activity));
  }
}
