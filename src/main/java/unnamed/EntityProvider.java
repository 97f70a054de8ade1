package unnamed;

public final class EntityProvider implements Provider3<StringSupplier> {
  /**
   * Builds the string supplier from the user agent provider, then checks the result.
   */
  public static StringSupplier provide(UserAgentProvider userAgentProvider) {
    return ProviderUtils3.requireNonNull(ViewModelFactory2.create(userAgentProvider));
  }
}
