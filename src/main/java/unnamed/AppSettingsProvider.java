package unnamed;

import dagger.internal.Preconditions;

public final class AppSettingsProvider implements Provider3<AuthSettingsHolder> {
  public static AuthSettingsHolder provide() {
    // The module's result passes through Preconditions.checkNotNull before being returned.
    return Preconditions.checkNotNull(AuthSettingsModule.provideAuthSettings());
  }
}
