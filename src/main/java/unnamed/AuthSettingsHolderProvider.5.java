package unnamed;

public final class AuthSettingsHolderProvider implements Provider3<AuthSettingsHolder> {
  /**
   * Each call goes to AuthSettingsFactory.create, and nothing here caches the result.
   */
  public static AuthSettingsHolder provide() {
    return ProviderUtils3.checkNotNull(AuthSettingsFactory.create());
  }
}
