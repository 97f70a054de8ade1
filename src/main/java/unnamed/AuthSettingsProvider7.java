package unnamed;

import dagger.internal.Preconditions;

public final class AuthSettingsProvider7 implements Provider3<AuthSettingsHolder> {
  public static AuthSettingsHolder provide() {
    // The result is passed through Preconditions.checkNotNull before being returned.
    return Preconditions.checkNotNull(ModelProvider.provideAuthSettingsHolder());
  }
}
