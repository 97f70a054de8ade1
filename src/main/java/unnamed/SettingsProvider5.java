package unnamed;

import dagger.internal.Preconditions;

public final class SettingsProvider5 implements Provider3<AuthSettingsHolder> {
   /**
    * Returns ComposerGraphProvider's graph as the AuthSettingsHolder, passed through
    * Preconditions.checkNotNull.
    */
   public static AuthSettingsHolder getDefaultSettings() {
      return Preconditions.checkNotNull(ComposerGraphProvider.getGraph());
   }
}
