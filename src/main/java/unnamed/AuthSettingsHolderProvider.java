package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AuthSettingsHolderProvider implements Provider<AuthSettingsHolder> {
  /**
   * Passes the factory's holder through Preconditions.checkNotNull before returning it.
   */
  public static AuthSettingsHolder provide() {
    return Preconditions.checkNotNull(AuthSettingsFactory.create());
  }
}
