package unnamed;

public final class AppSettingsProvider implements Provider3<AuthSettingsHolder> {
  public static AuthSettingsHolder provide() {
    // The module's result passes through ProviderUtils3.checkNotNull before being returned.
    return ProviderUtils3.checkNotNull(AuthSettingsModule.provideAuthSettings());
  }
}
