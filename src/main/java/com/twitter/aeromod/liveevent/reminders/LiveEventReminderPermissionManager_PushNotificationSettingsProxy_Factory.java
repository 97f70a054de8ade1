package com.twitter.aeromod.liveevent.reminders;

import com.twitter.util.user.UserIdentifier;

import unnamed.Navigator;
import unnamed.PlayServicesChecker;
import unnamed.Provider3;
import unnamed.Provider6;

public final class LiveEventReminderPermissionManager_PushNotificationSettingsProxy_Factory
    implements Provider3<LiveEventReminderPermissionManager.PushNotificationSettingsProxy> {
  private Provider6<Navigator<?>> eventBusProvider;

  private Provider6<UserIdentifier> identifierProvider;

  private Provider6<PlayServicesChecker> settingsProvider;

  /**
   * Field names here differ from the parameter types, so match arguments to the constructor by
   * type and order, not by name.
   */
  public static LiveEventReminderPermissionManager.PushNotificationSettingsProxy newInstance(
      Navigator<?> eventBus, UserIdentifier identifier, PlayServicesChecker settings) {
    return new LiveEventReminderPermissionManager.PushNotificationSettingsProxy(eventBus, identifier, settings);
  }

  @Override
  public LiveEventReminderPermissionManager.PushNotificationSettingsProxy get() {
    // Builds a new proxy on each call from the current provider values.
    return newInstance(eventBusProvider.get(), identifierProvider.get(), settingsProvider.get());
  }
}
