/*
 * Shows a dialog telling a suspended user their action was blocked, with their name put into the
 * message. A positive press opens the support URL, and every press then goes on to the base
 * handling. Logged-out users are sent to the logged-out launcher without any dialog. Unlike the
 * spammer dialog, missing args do not end the activity.
 */
package com.twitter.errordialogs

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle

import com.twitter.errordialogs.api.SuspendedActionBlockedContentViewArgs
import com.twitter.util.user.UserIdentifier

import unnamed.AndroidUtils
import unnamed.ArgsDecoder
import unnamed.CommonStrings
import unnamed.DialogActivity
import unnamed.DialogBuilder
import unnamed.LoggedOutActivityLauncher

class SuspendedActionBlockedActivity : DialogActivity() {

    override fun onDialogLayoutChanged(dialog: Dialog, dialogId: Int, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            AndroidUtils.openUri(this, Uri.parse(getString(R.string.suspended_support_url)))
        }
        super.onDialogLayoutChanged(dialog, dialogId, which)
    }


    override fun onContentCreated(savedInstanceState: Bundle?) {
        if (UserIdentifier.getCurrent().isLoggedOutUser()) {
            LoggedOutActivityLauncher.launch(this)
            return
        }

        // Null here is not handled apart: the safe call below passes a null name into the message
        // format.
        val viewArg = ArgsDecoder.decode(savedInstanceState, SuspendedActionBlockedContentViewArgs::class.java)

        DialogBuilder.ListDialogBuilder(dialogId)
            .setTitle(R.string.suspended_title)
            .setMessage(getString(R.string.suspended_message, viewArg?.userName))
            .setPositiveButton(R.string.suspended_action_button)
            .setNegativeButton(CommonStrings.buttonActionDismiss)
            .build()
            .attachDismissListener(this)
            .attachListener(this)
            .show(supportFragmentManager)
    }

}
