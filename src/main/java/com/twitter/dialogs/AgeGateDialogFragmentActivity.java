/*
 * Shows an age-gate error dialog whose title and message depend on the error code in the decoded
 * arguments. Each case sets both strings. Any code it does not know is reported and then shown
 * with the generic strings. The single OK button and the dismiss both call back into this
 * activity.
 */
package com.twitter.dialogs;

import android.os.Bundle;

import com.twitter.navigation.dialog.AgeGateDialogArgs;

import unnamed.UserSessions;
import unnamed.DialogActivity;
import unnamed.CommonStrings;
import unnamed.AgeGateStrings;
import unnamed.DialogBuilder;
import unnamed.ArgsDecoder;
import unnamed.DateFormatter;
import unnamed.ErrorReporter;

public class AgeGateDialogFragmentActivity extends DialogActivity {
    @Override
    protected void onContentCreated(Bundle bundle) {

        String errorHeading;
        String errorMessage;
        // Decoding falls back to AgeGateDialogArgs.DEFAULT when the bundle holds no usable
        // arguments.
        final AgeGateDialogArgs args = ArgsDecoder.decode(bundle, AgeGateDialogArgs.class, AgeGateDialogArgs.DEFAULT);

        switch (args.getErrorCode()) {
            case 256:
                // Only code 256 reads the current session's user, putting its formatted
                // restrictedUntil value into the message, so this case needs a logged-in session.
                final String errorTimeRange = DateFormatter.format(this, UserSessions.get().getCurrent().getUser().restrictedUntil);
                errorHeading = getString(AgeGateStrings.restrictedTitle);
                errorMessage = getString(AgeGateStrings.restrictedUntilMessage, errorTimeRange);
                break;
            case 250:
                errorHeading = getString(AgeGateStrings.restrictedTitle);
                errorMessage = getString(AgeGateStrings.restrictedMessage);
                break;
            case 409:
                errorHeading = getString(AgeGateStrings.genericErrorTitle);
                errorMessage = getString(AgeGateStrings.genericErrorMessage);
                break;
            // An unknown code is reported as a RuntimeException, but the user still gets the
            // generic dialog instead of a crash.
            default:
                ErrorReporter.report(new RuntimeException("Invalid error code"));
                errorHeading = getString(AgeGateStrings.genericErrorTitle);
                errorMessage = getString(AgeGateStrings.genericErrorMessage);
        }

        // The dialog uses this activity's dialogId, so clicks and dismissal reach the activity's
        // listener methods under that id.
        new DialogBuilder.ListDialogBuilder(dialogId)
                .setTitle(errorHeading)
                .setMessage(errorMessage)
                .setPositiveButton(CommonStrings.ok)
                .create()
                .attachListener(this)
                .attachDismissListener(this)
                .show(getSupportFragmentManager());
    }
}
