package unnamed;

public final class ProvidesAuthorFactory implements InjectionFactory<AuthSettingsHolder> {

  /**
   * Delegates to AuthSettingsModule and passes the result through ProvisionChecks.requireNonNull.
   */
  public static AuthSettingsHolder provide() {
    return ProvisionChecks.requireNonNull(AuthSettingsModule.provideAuthSettings());
  }
}
