/*
 * Builds a LiveEventReminderPermissionManager and passes it its two dependencies wrapped by
 * LazyProviders.lazy.
 */
package com.twitter.aeromod.liveevent.reminders;

import unnamed.LazyProviders;
import unnamed.Provider3;
import javax.inject.Provider;

public final class LiveEventReminderPermissionManager_Factory implements Provider3<LiveEventReminderPermissionManager> {
  private Provider<LiveEventReminderPermissionManager.PushNotificationSettingsProxy> settingsProxyProvider;

  private Provider<LiveEventReminderPermissionManager.PermissionsDialog> dialogFactoryProvider;

  public static LiveEventReminderPermissionManager newInstance(
      Provider<LiveEventReminderPermissionManager.PushNotificationSettingsProxy> settingsProvider,
      Provider<LiveEventReminderPermissionManager.PermissionsDialog> dialogProvider) {
    return new LiveEventReminderPermissionManager(settingsProvider, dialogProvider);
  }

  @Override
  public LiveEventReminderPermissionManager get() {
    // The manager calls get() on these providers only from hasPermission, requestPermission and
    // the dialog callback, so no settings proxy or dialog is fetched while the manager is being
    // constructed.
    return newInstance(LazyProviders.lazy(settingsProxyProvider), LazyProviders.lazy(dialogFactoryProvider));
  }
}
