/*
 * Shows a security settings screen whose password reset protection switch changes only after the
 * password is re-entered. onCreate loads the preference layout and sets the switch from the
 * current user's prefs. A change to the switch is refused, and the password prompt is shown
 * instead. A positive answer in the re-enter password dialog flips the switch and sends the new
 * value through the request dispatcher set in onViewCreated. applySettings handles the reply,
 * unchecking the switch and showing a toast on failure.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.twitter.util.user.UserIdentifier;

import java.util.Iterator;

public class SecuritySettingsFragment extends BaseSettingsFragment
        implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener,
        PasswordPrompt.Listener {
    private UserIdentifier accountId = UserIdentifier.UNDEFINED;

    private PasswordPrompt verifier;
    private RequestDispatcher settingsSubject;
    private SwitchPreference passwordResetSwitch;

    private void applySettings(UserSettingsUpdateRequest settings) {
        // Success needs no action because the switch was already flipped before the request was
        // sent.
        if (!settings.getResult().success) {
            int errorMessage = R.string.security_settings_update_failed;
            if (passwordResetSwitch != null) {
                passwordResetSwitch.setChecked(false);
            }
            EntityList errors = ObjectUtils.cast(settings.getResult().errors);
            if (errors != null) {
                Iterator<ErrorCode> iterator = errors.iterator();
                // Only the first error's code is checked; a 114 later in the list still shows the
                // generic failure message.
                if (iterator.hasNext() && iterator.next().code == 114) {
                    errorMessage = R.string.security_settings_error_114;
                }
            }

            showToast(errorMessage);
        }
    }

    private void togglePasswordReset(String password) {
        // With no switch, the request is sent with false.
        boolean newPasswordResetSwitchValue = false;
        if (passwordResetSwitch != null) {
            // The new value is the opposite of the switch's current state, because
            // onPreferenceChange refused the user's own change.
            newPasswordResetSwitchValue = !passwordResetSwitch.isChecked();
            passwordResetSwitch.setChecked(newPasswordResetSwitchValue);
        }
        // update server value
        updateSettings(password, newPasswordResetSwitchValue);
    }

    private void showToast(int messageId) {
        Metrics.get().show(getString(messageId), 1);
    }

    private void updateSettings(String password, boolean requirePassword) {
        UserSettingsUpdateRequest settings = UserSettingsRequests
                .createUpdateRequestBuilder(getContext(), UserSessions.get().getCurrent())
                .setPasswordResetProtect(password, requirePassword)
                .build();
        // The subscription is added to the fragment's disposables, and applySettings receives the
        // finished request.
        addDisposable(settingsSubject.execute(settings).subscribe(this::applySettings));
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        String prefKey = preference.getKey();
        // Both keys opened the two-factor screen for the current account.
        if ("pref_login_verification".equals(prefKey) || "pref_security_settings_2fa".equals(prefKey)) {
            // That screen, TwoFactorAuthSettingsActivity (accountId under
            // "SecuritySettingsActivity_account_id"), stands in no file (README): the row opens
            // nothing.
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            // accountId and verifier keep their defaults when the fragment has no activity, which
            // is why onPreferenceChange checks verifier for null.
            accountId = IntentExtras.getUserIdentifier(getActivity().getIntent(), "SecuritySettingsActivity_account_name");
            verifier = new PasswordPrompt(getActivity(), this);
        }

        UserSettings userSettings = UserSessions.get().getCurrent().getPrefs();
        addPreferencesFromResource(R.xml.security_settings);

        findPreference("pref_security_settings_2fa").setOnPreferenceClickListener(this);
        // Both the switch and the 2fa preference are looked up right after
        // addPreferencesFromResource, which must declare both keys.
        passwordResetSwitch = (SwitchPreference) findPreference("pref_security_settings_password_reset_protect");

        // reflect the current password reset protection setting
        passwordResetSwitch.setChecked(userSettings.passwordResetProtect);
        passwordResetSwitch.setOnPreferenceChangeListener(this);
    }

    @Override
    public void onCaptchaEntered(DialogInterface dialog, String captchaResponse) {
        // NO-OP
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // settingsSubject is null until this runs. Each change's result is observed until the
        // screen is destroyed (updateSettings).
        // The dispatcher runs each request in the background and hands it back on the main thread.
        settingsSubject = RequestDispatcher.getInstance();
    }

    @Override
    public void onPasswordEntered(DialogInterface dialog, String password) {
        // NO-OP
    }

    @Override
    public void onDialogResult(Dialog dialog, String type, int choice) {
        if ("re_enter_password_dialog".equals(type) && choice == DialogInterface.BUTTON_POSITIVE) {
            String input = ((EditText) dialog.findViewById(ViewIds.passwordInput)).getText().toString();
            // An empty password sends nothing and leaves the switch as it was.
            if (StringUtilsKt.isNotEmpty(input)) {
                togglePasswordReset(input);
            }
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference == passwordResetSwitch) {
            // ask for the password before the setting changes
            if (verifier != null) {
                verifier.show();
            }
            // Returning false keeps the switch from changing now; togglePasswordReset flips it
            // once a password arrives.
            return false;
        }
        // Any other preference keeps its new value.
        return true;
    }

}
