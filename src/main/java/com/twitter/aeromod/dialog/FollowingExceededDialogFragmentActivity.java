/*
 * Shows a dialog with a title, a message and an OK button once content is created, and registers
 * the activity as its listener. When the listener callback reports the positive button value for
 * this dialog, it opens a help web page, then passes the event to the base class.
 */
package com.twitter.aeromod.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import unnamed.CommonStrings;
import unnamed.DialogActivity;
import unnamed.DialogBuilder;
import unnamed.ResourceIds;

public class FollowingExceededDialogFragmentActivity extends DialogActivity {
    public static void launch(Context context) {
        // NEW_TASK lets callers start this activity from a context that isn't an activity.
        context.startActivity(new Intent(context, FollowingExceededDialogFragmentActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onDialogLayoutChanged(Dialog dialog, int dialogId, int layoutId) {
        // Compares the layout id with BUTTON_POSITIVE (-1) and ignores callbacks for other dialog
        // ids.
        if (DialogInterface.BUTTON_POSITIVE == layoutId && dialogId == this.dialogId) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://help.example/using/follow-limit")));
        }
        super.onDialogLayoutChanged(dialog, dialogId, layoutId);
    }

    @Override
    protected void onContentCreated(Bundle savedInstanceState) {
        new DialogBuilder.ListDialogBuilder(dialogId)
                .setTitle(ResourceIds.followingExceededTitle)
                .setMessage(ResourceIds.followingExceededMessage)
                .setPositiveButton(CommonStrings.OK)
                .build()
                .attachListener(this)
                .show(getHostFragmentManager());
    }
}
