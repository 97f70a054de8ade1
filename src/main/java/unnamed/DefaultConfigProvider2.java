package unnamed;

public final class DefaultConfigProvider2 implements Provider3<AuthSettingsHolder> {
  /**
   * Delegates to AuthConfigs.create and null-checks the result.
   */
  public static AuthSettingsHolder create() {
    return ProviderUtils3.checkNotNull(AuthConfigs.create());
  }
}
