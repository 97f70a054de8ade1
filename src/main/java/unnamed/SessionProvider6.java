package unnamed;

import dagger.internal.Preconditions;

public final class SessionProvider6 implements Provider3<AuthSettingsHolder> {
   public static AuthSettingsHolder provideAuthSettingsHolder() {
      // Returns the module's holder after passing it through Preconditions.checkNotNull.
      return Preconditions.checkNotNull(AuthSettingsModule.provideAuthSettingsHolder());
   }
}
