package unnamed;

import dagger.internal.Preconditions;

public final class ProvidesAuthorFactory implements InjectionFactory<AuthSettingsHolder> {

  /**
   * Delegates to AuthSettingsModule and passes the result through Preconditions.checkNotNull.
   */
  public static AuthSettingsHolder provide() {
    return Preconditions.checkNotNull(AuthSettingsModule.provideAuthSettings());
  }
}
