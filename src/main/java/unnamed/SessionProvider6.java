package unnamed;

public final class SessionProvider6 implements Provider3<AuthSettingsHolder> {
   public static AuthSettingsHolder provideAuthSettingsHolder() {
      // Returns the module's holder after passing it through ProviderUtils3.wrap.
      return ProviderUtils3.wrap(AuthSettingsModule.provideAuthSettingsHolder());
   }
}
