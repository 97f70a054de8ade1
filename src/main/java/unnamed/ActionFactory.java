/*
 * Builds a WifiOnlyModeProvider from the given preferences and connectivity change subscriber.
 */
package unnamed;

public final class ActionFactory {
  public static WifiOnlyModeProvider create(Preferences preferences,
      ConnectivityChangeSubscriber connectivityChangeSubscriber) {
    return new WifiOnlyModeProvider(preferences, connectivityChangeSubscriber);
  }
}
