/*
 * Returns the auth settings holder built by a factory, throwing if that factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AuthSettingsHolderProvider implements Provider3<AuthSettingsHolder> {
  public static AuthSettingsHolder provide() {
    return Preconditions.checkNotNull(AuthSettingsFactory.create());
  }
}
