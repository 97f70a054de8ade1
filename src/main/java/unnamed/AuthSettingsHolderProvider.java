package unnamed;

import javax.inject.Provider;

public final class AuthSettingsHolderProvider implements Provider<AuthSettingsHolder> {
  /**
   * Passes the factory's holder through ProviderUtils3.requireNonNull before returning it.
   */
  public static AuthSettingsHolder provide() {
    return ProviderUtils3.requireNonNull(AuthSettingsFactory.create());
  }
}
