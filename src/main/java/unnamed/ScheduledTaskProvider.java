package unnamed;

public final class ScheduledTaskProvider implements Provider3<AuthSettingsHolder> {
  /**
   * Passes the settings holder through ProviderUtils3.checkNotNull before returning it.
   */
  public static AuthSettingsHolder provide() {
    return ProviderUtils3.checkNotNull(AuthSettingsModule.provide());
  }
}
