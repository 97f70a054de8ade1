package com.twitter.app.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.twitter.account.api.RemoveAccountDialogContentViewArgs;
import com.twitter.account.api.RemoveAccountDialogSuccess;
import com.twitter.util.user.UserIdentifier;

import unnamed.ActivityResultFinisher;
import unnamed.ArgsDecoder;
import unnamed.CommonStrings;
import unnamed.DialogActivity;
import unnamed.DialogBuilder;
import unnamed.R;
import unnamed.ToastResources;
import unnamed.UserSessionManager;

/**
 * Asks to confirm signing out of an account (the arguments' account, else the current one). A confirm signs it out
 * and ends with {@link RemoveAccountDialogSuccess}; a cancel ends with no result and signs nothing out.
 */
public class RemoveAccountDialogActivity extends DialogActivity {
    private UserIdentifier account;

    @Override
    protected void onContentCreated(Bundle bundle) {
        final RemoveAccountDialogContentViewArgs args = ArgsDecoder.decode(bundle, RemoveAccountDialogContentViewArgs.class,
                new RemoveAccountDialogContentViewArgs());
        account = args.getAccountId() > 0 ? UserIdentifier.fromId(args.getAccountId()) : UserIdentifier.getCurrent();
        new DialogBuilder.ListDialogBuilder(dialogId)
                .setMessage(R.string.remove_account_dialog_message)
                .setPositiveButton(ToastResources.signOut)
                .setNegativeButton(CommonStrings.cancel)
                .create()
                .attachListener(this)
                .attachDismissListener(this)
                .show(getHostFragmentManager());
    }

    @Override
    public void onDialogLayoutChanged(Dialog dialog, int dialogId, int which) {
        if (DialogInterface.BUTTON_POSITIVE == which && dialogId == this.dialogId) {
            // Releasing the user's lifecycle removes the user, and the next signed-in user (else the logged-out one)
            // becomes current. An account that the sessions don't hold has nothing to sign out.
            final UserSessionManager sessions = UserSessionManager.get();
            if (sessions.hasUser(account)) {
                sessions.getLifecycle(account).invalidate();
            }
            new ActivityResultFinisher(this).setResult(RemoveAccountDialogSuccess.INSTANCE);
        }
        super.onDialogLayoutChanged(dialog, dialogId, which);
    }
}
