/*
 * Builds a PushNotificationSettingsProxy from a Navigator, the current UserIdentifier and a
 * PlayServicesChecker. openSettings uses the Navigator to reach the topics settings screen, while
 * isEnabled reads the identifier and the checker.
 */
package com.twitter.aeromod.liveevent.reminders;

import com.twitter.util.user.UserIdentifier;

import unnamed.Navigator;
import unnamed.PlayServicesChecker;
import unnamed.Provider3;
import javax.inject.Provider;

public final class LiveEventReminderPermissionManager_PushNotificationSettingsProxy_Factory
    implements Provider3<LiveEventReminderPermissionManager.PushNotificationSettingsProxy> {
  private Provider<Navigator<?>> eventBusProvider;

  private Provider<UserIdentifier> identifierProvider;

  private Provider<PlayServicesChecker> settingsProvider;

  public static LiveEventReminderPermissionManager.PushNotificationSettingsProxy newInstance(
      Navigator<?> eventBus, UserIdentifier identifier, PlayServicesChecker settings) {
    return new LiveEventReminderPermissionManager.PushNotificationSettingsProxy(eventBus, identifier, settings);
  }

  @Override
  public LiveEventReminderPermissionManager.PushNotificationSettingsProxy get() {
    // The order follows the proxy constructor: navigator first, then user identifier, then Play
    // services checker.
    return newInstance(eventBusProvider.get(), identifierProvider.get(), settingsProvider.get());
  }
}
