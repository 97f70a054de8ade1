package unnamed;

public final class DefaultProvider implements Provider3<DispatcherHolder> {

  /**
   * The default dispatcher holder passes through ProviderUtils3.checkProvided before it is
   * returned.
   */
  public static DispatcherHolder provide() {
    return ProviderUtils3.checkProvided(DefaultDispatcherProvider.get());
  }
}
