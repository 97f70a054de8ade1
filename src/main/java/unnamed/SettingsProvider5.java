package unnamed;

public final class SettingsProvider5 implements Provider3<AuthSettingsHolder> {
   /**
    * Returns ComposerGraphProvider's graph as the AuthSettingsHolder, passed through
    * ProviderUtils3.checkNotNull.
    */
   public static AuthSettingsHolder getDefaultSettings() {
      return ProviderUtils3.checkNotNull(ComposerGraphProvider.getGraph());
   }
}
