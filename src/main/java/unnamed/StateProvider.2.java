package unnamed;

public final class StateProvider implements Provider2<StateHolder<?>> {
  /**
   * Static factory whose result is passed through ProviderUtils.wrapProvider.
   */
  public static StateHolder<?> get(StateSource encodingProvider) {
    return ProviderUtils.wrapProvider(StateFactory.create(encodingProvider));
  }
}
