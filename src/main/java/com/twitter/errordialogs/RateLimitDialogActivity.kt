package com.twitter.errordialogs

import android.app.Dialog
import android.os.Bundle

import unnamed.CommonStrings
import unnamed.DialogActivity
import unnamed.DialogBuilder

class RateLimitDialogActivity : DialogActivity() {

    override fun onDialogLayoutChanged(dialog: Dialog, dialogId: Int, which: Int) {
        // The positive button, which opened another screen (RateLimitIntentFactory), is mended out:
        // no file names that screen or the button's label (README). Every press ends the dialog.
        super.onDialogLayoutChanged(dialog, dialogId, which)
    }

    override fun onContentCreated(savedInstanceState: Bundle?) {
        DialogBuilder.ListDialogBuilder(dialogId)
            .setTitle(R.string.rate_limit_title)
            .setMessage(R.string.rate_limit_message)
            .setNegativeButton(CommonStrings.buttonActionDismiss)
            .build()
            .attachListener(this)
            .show(supportFragmentManager)
    }
}
