package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks for the account's password again before a protected setting changes: a dialog with a
 * password field ({@link ViewIds#passwordInput}) whose button taps reach the listener as results of
 * the "re_enter_password_dialog" dialog, the dialog and the button's {@link DialogInterface} choice.
 */
public class PasswordPrompt {
    private final Activity activity;
    private final Listener listener;

    public PasswordPrompt(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        DialogInterface.OnClickListener onClick = (dialog, choice) ->
                listener.onDialogResult((Dialog) dialog, "re_enter_password_dialog", choice);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.password_prompt_title)
                .setView(R.layout.password_prompt)
                .setPositiveButton(android.R.string.ok, onClick)
                .setNegativeButton(android.R.string.cancel, onClick)
                .show();
    }

    public interface Listener {
        void onPasswordEntered(DialogInterface dialog, String password);

        void onCaptchaEntered(DialogInterface dialog, String captchaResponse);

        void onDialogResult(Dialog dialog, String type, int choice);
    }
}
