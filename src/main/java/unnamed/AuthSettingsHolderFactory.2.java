package unnamed;

public final class AuthSettingsHolderFactory implements InstanceFactory<AuthSettingsHolder> {

  public static AuthSettingsHolder provide() {
    // A null result from the module is rejected instead of being returned.
    return ProvisionChecks.checkNotNullProvided(AuthSettingsModule.provideAuthSettingsHolder());
  }
}
