/*
 * Logs which app the user chose from the system share sheet, along with the shared item's id and
 * type read from the broadcast intent's extras. Nothing is logged below API 22, or when the
 * chooser did not report a component.
 */
package com.twitter.share.core.scribe

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import unnamed.EventNamespace
import unnamed.IntentExtras
import unnamed.ShareScribeClient
import unnamed.ShareScribeItem
import com.twitter.util.user.UserIdentifier

/**
 * A [BroadcastReceiver] that scribes the share target the user picks from the
 * system share sheet.
 */
class ShareBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // EXTRA_CHOSEN_COMPONENT is only delivered from API 22 (LOLLIPOP_MR1).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // The safe cast yields null for a missing extra or a non-ComponentName value.
            val component: ComponentName? =
                intent?.getParcelableExtra<Parcelable>(Intent.EXTRA_CHOSEN_COMPONENT) as? ComponentName
            if (intent != null && component != null) {
                val type = intent.getIntExtra("item_type", -1)
                val id = intent.getLongExtra("id", -1L)
                // The event is attributed to the current user, and a missing scribe_prefix falls
                // back to EventNamespace.EMPTY.
                val scribeClient = ShareScribeClient(UserIdentifier.getCurrent())
                // -1 marks an extra that was not supplied
                scribeClient.logShare(
                    ShareScribeItem(
                        activityType = component.packageName,
                        id = if (id != -1L) id else null,
                        itemType = if (type != -1) type else null
                    ),
                    IntentExtras.getSerializable(
                        intent,
                        "scribe_prefix",
                        EventNamespace.CODEC
                    ) ?: EventNamespace.EMPTY
                )
            }
        }
    }

    companion object
}
