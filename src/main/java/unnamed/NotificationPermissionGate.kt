/*
 * Decides whether a dialog may be shown based on two settings: session sync enabled for the user,
 * and app notifications enabled. canShowDialog reports whether both hold. showDialog checks the
 * two in order. For the first one that is off, it shows a prompt whose confirm button opens the
 * matching settings screen.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.twitter.util.user.UserIdentifier

class NotificationPermissionGate(
        private val userId: UserIdentifier,
        private val notificationManager: NotificationManagerCompat) : DialogHandler {

    override fun canShowDialog(): Boolean {
        return SessionSyncUtils.isSyncEnabled(userId) && notificationManager.areNotificationsEnabled()
    }

    /**
     * Returns true only when both settings are already on. False means a prompt was shown instead.
     * Sync is checked first, so when both are off only the topics-settings prompt appears, and
     * notifications are not mentioned until a later call.
     */
    override fun showDialog(activity: Activity, dialogCopy: DialogCopy): Boolean {
        if (!SessionSyncUtils.isSyncEnabled(userId)) {
            val intent = ActivityArgsIntentFactory
                    .factory()
                    .createIntent(activity, TopicsSettingsArgs())
            showPromptDialog(activity, dialogCopy, intent)
            return false
        }

        if (!notificationManager.areNotificationsEnabled()) {
            val intent = ActivityArgsIntentFactory
                    .factory()
                    .createIntent(activity, CommonBaseHost())
            showPromptDialog(activity, dialogCopy, intent)
            return false
        }

        return true
    }

    private fun showPromptDialog(activity: Activity, dialogCopy: DialogCopy, intent: Intent) {
        RoundedDialogBuilder(activity)
                .setTitle(dialogCopy.title())
                .setMessage(dialogCopy.message())
                .setNegativeButton(dialogCopy.negativeLabel(), null)
                .setPositiveButton(dialogCopy.positiveLabel()) { dialog, which -> launchActivityOnConfirm(activity, intent, dialog, which) }
                .create()
                .show()
    }

    /**
     * The dialog and which arguments are ignored; confirming always starts the intent that
     * showDialog chose.
     */
    private fun launchActivityOnConfirm(activity: Activity, intent: Intent, dialog: DialogInterface, which: Int) {
        activity.startActivity(intent)
    }

}
