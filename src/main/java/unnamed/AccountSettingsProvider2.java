/*
 * Static accessor that returns the account settings held by the application-wide graph.
 */
package unnamed;

public final class AccountSettingsProvider2 {
  public static AccountSettings provide() {
    return ApplicationGraphs.get().getAccountSettings();
  }
}
