package com.twitter.errordialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import unnamed.CommonStrings
import unnamed.DialogActivity
import unnamed.DialogBuilder
import unnamed.RateLimitIntentFactory
import unnamed.ResourceIds

class RateLimitDialogActivity : DialogActivity() {

    override fun onDialogLayoutChanged(dialog: Dialog, dialogId: Int, which: Int) {
        // Only the positive button of this activity's own dialog opens the rate-limit screen.
        // Other buttons and other dialog ids skip the launch.
        if (DialogInterface.BUTTON_POSITIVE == which && dialogId == this.dialogId) {
            startActivity(RateLimitIntentFactory.createIntent(this))
        }

        // The base class still receives every button press, after any launch above.
        super.onDialogLayoutChanged(dialog, dialogId, which)
    }

    override fun onContentCreated(savedInstanceState: Bundle?) {
        DialogBuilder.ListDialogBuilder(dialogId)
            .setTitle(R.string.rate_limit_title)
            .setMessage(R.string.rate_limit_message)
            .setPositiveButton(ResourceIds.titleResId)
            .setNegativeButton(CommonStrings.buttonActionDismiss)
            .build()
            .attachListener(this)
            .show(supportFragmentManager)
    }
}
