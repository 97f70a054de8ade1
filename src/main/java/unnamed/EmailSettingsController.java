/*
 * Settings controller for one email opt-in, stored as a boolean string under the key
 * sendTwitterEmails in the current ApiRequest's values. The toggle reads and writes that value.
 * persistSettings sends the request to the repository only when it is marked modified, then shows
 * a save success or failure message through Metrics.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

public class EmailSettingsController extends BaseSettingsController {

    private static class EmailSettingsCallback implements BiCallback<ConstantFunction, Throwable> {

        @Override
        public void accept(ConstantFunction r, Throwable th) {
            // Success is judged only by a non-null result; the Throwable is not inspected.
            if (r != null) {
                Metrics.get().show(SettingsStrings.saveSucceeded, 0);
            } else {
                Metrics.get().show(SettingsStrings.saveFailed, 0);
            }
        }
    }

    private final EmailNotificationSettingsRepository sessionStore;

    public EmailSettingsController(ViewLifecycle2 toaster, StateNotifier notificationService, Activity activity, View view, UserIdentifier userId, EmailNotificationSettingsRepository sessionStore, DescriptionsProvider stringDescriptionsProvider, SettingsViewController settingsViewController) {
        super(toaster, notificationService, activity, view, userId, sessionStore, stringDescriptionsProvider, settingsViewController);
        this.sessionStore = sessionStore;
    }

    @Override
    protected void persistSettings(ApiRequest request) {
        if (request.isModified()) {
            this.sessionStore.saveSettings(request).whenComplete(new EmailSettingsCallback());
        }
    }

    @Override
    protected List<SettingsItem> getExtraItems() {
        return null;
    }

    @Override
    protected boolean isChecked() {
        ApiRequest request = getSettings();
        // False while no settings are loaded.
        return request != null && BoolStringUtils.toBoolean((String) request.getValues().get("sendTwitterEmails"));
    }

    @Override
    protected boolean isToggleVisible() {
        return true;
    }

    @Override
    protected void onToggleChanged(boolean enabled) {
        ApiRequest request = getSettings();
        // With no settings loaded the change is dropped, so persistSettings has nothing to save.
        if (request != null) {
            request.putValue("sendTwitterEmails", BoolStringUtils.fromBoolean(enabled));
        }
    }
}
