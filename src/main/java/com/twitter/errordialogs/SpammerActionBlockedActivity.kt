/*
 * Shows the dialog for a blocked action, with its message picked from args decoded out of the
 * saved bundle. onContentCreated builds the dialog and attaches this activity as its listener.
 * Button presses then reach onDialogLayoutChanged, where a positive press opens the rules URL
 * before the base handling runs. Logged-out users never see the dialog and get the logged-out
 * launcher instead.
 */
package com.twitter.errordialogs

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle

import com.twitter.errordialogs.api.SpammerActionBlockedContentViewArgs
import com.twitter.util.user.UserIdentifier

import unnamed.ArgsDecoder
import unnamed.AndroidUtils
import unnamed.CommonStrings
import unnamed.DialogActivity
import unnamed.DialogBuilder
import unnamed.LoggedOutActivityLauncher

class SpammerActionBlockedActivity : DialogActivity() {

    override fun onDialogLayoutChanged(dialog: Dialog, dialogId: Int, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            AndroidUtils.openUri(this, Uri.parse(getString(R.string.twitter_rules_url)))
        }
        super.onDialogLayoutChanged(dialog, dialogId, which)
    }


    override fun onContentCreated(savedInstanceState: Bundle?) {
        // Leaves before any dialog is built, so the launcher replaces it completely.
        if (UserIdentifier.getCurrent().isLoggedOutUser()) {
            LoggedOutActivityLauncher.launch(this)
            return
        }

        DialogBuilder.ListDialogBuilder(dialogId)
            .setTitle(R.string.spammer_action_blocked_title)
            .setNegativeButton(CommonStrings.buttonActionDismiss)
            .also {
                val viewArg = ArgsDecoder.decode(savedInstanceState, SpammerActionBlockedContentViewArgs::class.java)
                when (viewArg) {
                    // Only Follow and Tweet add a positive button, so Automated offers dismiss
                    // alone and gives no path to the rules URL.
                    SpammerActionBlockedContentViewArgs.Follow -> it.setMessage(R.string.follow_message)
                        .setPositiveButton(R.string.spammer_action_button)
                    SpammerActionBlockedContentViewArgs.Tweet -> it.setMessage(R.string.tweet_message)
                        .setPositiveButton(R.string.spammer_action_button)
                    SpammerActionBlockedContentViewArgs.Automated -> it.setMessage(R.string.automated_message)
                    // A bundle that decodes to nothing ends the activity. Since also is inline,
                    // this return leaves onContentCreated itself, which skips build and show.
                    null -> {
                        finish()
                        return
                    }
                }
            }
            .build()
            .attachDismissListener(this)
            .attachListener(this)
            .show(supportFragmentManager)

    }
}
