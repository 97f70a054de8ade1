/*
 * Supplies an AuthSettingsHolder from the module's provider method, and throws if that method
 * returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AuthSettingsHolderFactory implements InstanceFactory<AuthSettingsHolder> {

  public static AuthSettingsHolder provide() {
    return Preconditions.checkNotNullFromProvides(AuthSettingsModule.provideAuthSettingsHolder());
  }
}
