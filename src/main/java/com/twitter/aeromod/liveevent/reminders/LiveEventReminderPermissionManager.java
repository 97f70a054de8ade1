/*
 * Decides whether live event reminders can reach the user and, if they cannot, asks the user to
 * turn notifications on. hasPermission asks PushNotificationSettingsProxy, which needs both the
 * Play services check and the per-user setting to pass. requestPermission shows PermissionsDialog
 * with one shared listener. That listener navigates to the topics settings screen only for request
 * code 1 with result -1. Both collaborators arrive as providers, and get() is called on them only
 * inside the methods that use them, never in the constructor.
 */
package com.twitter.aeromod.liveevent.reminders;

import android.app.Dialog;

import androidx.fragment.app.FragmentManager;

import com.twitter.util.user.UserIdentifier;

import unnamed.CommonStrings;
import unnamed.DialogBuilder;
import unnamed.DialogButtonStrings;
import unnamed.DialogLayoutListener;
import unnamed.Navigator;
import unnamed.PlayServicesChecker;
import javax.inject.Provider;
import unnamed.StringResources;
import unnamed.TopicsSettingsArgs;
import unnamed.ViewModel;

public class LiveEventReminderPermissionManager {
  private final Provider<PushNotificationSettingsProxy> settingsProvider;
  private final Provider<PermissionsDialog> dialogProvider;
  private final DialogLayoutListener dialogListener;

  public LiveEventReminderPermissionManager(Provider<PushNotificationSettingsProxy> settingsProvider,
                                            Provider<PermissionsDialog> dialogProvider) {
    this.settingsProvider = settingsProvider;
    this.dialogProvider = dialogProvider;
    // Built once here, so every dialog that requestPermission shows reports to the same listener.
    this.dialogListener = createDialogListener();
  }

  private DialogLayoutListener createDialogListener() {
    return (dialog, requestCode, resultCode) -> onDialogResult(dialog, requestCode, resultCode);
  }

  private void onDialogResult(Dialog dialog, int requestCode, int resultCode) {
    // Request code 1 is the id given to ListDialogBuilder in PermissionsDialog.show; only that id
    // with result code -1 opens settings, and any other pair is ignored.
    if (requestCode == 1 && resultCode == -1) {
      settingsProvider.get().openSettings();
    }

  }

  public boolean hasPermission() {
    return settingsProvider.get().isEnabled();
  }

  public void requestPermission() {
    dialogProvider.get().show(dialogListener);
  }

  public static class PermissionsDialog {
    private final FragmentManager fragmentManager;

    public PermissionsDialog(FragmentManager fragmentManager) {
      this.fragmentManager = fragmentManager;
    }

    public void show(DialogLayoutListener listener) {
      (new DialogBuilder.ListDialogBuilder(1)).setTitle(StringResources.reminderPermissionTitle).setMessage(StringResources.reminderPermissionMessage).setPositiveButton(CommonStrings.positiveButton).setNegativeButton(DialogButtonStrings.negativeButton).create().setListener(listener).show(this.fragmentManager);
    }
  }

  public static class PushNotificationSettingsProxy {
    private final Navigator<?> eventBus;
    private final UserIdentifier userIdentifier;
    private final PlayServicesChecker settings;

    public PushNotificationSettingsProxy(Navigator<?> eventBus, UserIdentifier userIdentifier, PlayServicesChecker settings) {
      this.eventBus = eventBus;
      this.userIdentifier = userIdentifier;
      this.settings = settings;
    }

    public boolean isEnabled() {
      // Short-circuits: when Play services is unavailable, the per-user setting is never read.
      return settings.isAvailable() && ViewModel.forUser(userIdentifier).isEnabled();
    }

    public void openSettings() {
      eventBus.navigate(new TopicsSettingsArgs());
    }
  }
}
