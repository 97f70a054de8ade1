package unnamed;

public final class AuthSettingsProvider7 implements Provider3<AuthSettingsHolder> {
  public static AuthSettingsHolder provide() {
    // The result is passed through ProviderUtils3.checkNotNull before being returned.
    return ProviderUtils3.checkNotNull(ModelProvider.provideAuthSettingsHolder());
  }
}
