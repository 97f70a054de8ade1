/*
 * Creates a PermissionsDialog bound to the FragmentManager from fragmentProvider; show() later
 * attaches the reminder permission dialog to that manager.
 */
package com.twitter.aeromod.liveevent.reminders;

import androidx.fragment.app.FragmentManager;

import unnamed.Provider3;
import javax.inject.Provider;

public final class LiveEventReminderPermissionManager_PermissionsDialogFactory_Factory
    implements Provider3<LiveEventReminderPermissionManager.PermissionsDialog> {
  private Provider<FragmentManager> fragmentProvider;

  public static LiveEventReminderPermissionManager.PermissionsDialog newInstance(
      FragmentManager fragment) {
    return new LiveEventReminderPermissionManager.PermissionsDialog(fragment);
  }

  @Override
  public LiveEventReminderPermissionManager.PermissionsDialog get() {
    return newInstance(fragmentProvider.get());
  }
}
