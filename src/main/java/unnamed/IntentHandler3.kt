/*
 * Shows a notification sheet dialog when the host activity's intent carries a notification action
 * and id. The constructor handles the launch intent at once and every later new intent through
 * activity callbacks, and those callbacks are removed when the release completable fires. The last
 * handled id is kept through saveState and restoreState, so a restored handler does not reopen the
 * sheet for the same notification.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class IntentHandler3(
    private val baseFragmentActivity: HostActivity,
    savedStateHandler: StateNotifier,
    releaseCompletable: CompletableAction,
) : StatefulPresenter<IntentHandler3.IntentHandlerSavedState> {
    // Must be idempotent: restored state should not show the notification sheet again.
    private var lastHandledNotificationId: String? = null

    init {
        savedStateHandler.subscribeAll(this)
        val activityCallbacks = object : ActivityCallbacks() {
            override fun onNewIntent(activity: Activity, newIntent: Intent) {
                super.onNewIntent(activity, newIntent)
                // Clearing the id lets a new intent show the sheet again even for a notification
                // id that was already handled.
                lastHandledNotificationId = null
                handleIntent(newIntent)
            }
        }
        baseFragmentActivity.addActivityCallbacks(activityCallbacks)
        // The launch intent has to be handled here, because onNewIntent only sees intents
        // delivered after the activity exists.
        handleIntent(baseFragmentActivity.intent)

        releaseCompletable.doOnRelease {
            baseFragmentActivity.removeActivityCallbacks(activityCallbacks)
        }
    }

    /**
     * Parcelable holder for the one nullable id; writeToParcel and CREATOR must agree on the
     * fields and their order, here a single string.
     */
    class IntentHandlerSavedState(val lastHandledNotificationId: String?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, i: Int) {
            out.writeString(lastHandledNotificationId)
        }

        override fun toString(): String {
            return "IntentHandlerSavedState(lastHandledNotificationId=$lastHandledNotificationId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is IntentHandlerSavedState) {
                return false
            }
            return lastHandledNotificationId == other.lastHandledNotificationId
        }

        override fun hashCode(): Int {
            // A null id hashes to 0, which stays consistent with equals treating two null ids as
            // equal.
            return lastHandledNotificationId?.hashCode() ?: 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IntentHandlerSavedState> = object : Parcelable.Creator<IntentHandlerSavedState> {
                override fun createFromParcel(parcel: Parcel): IntentHandlerSavedState {
                    return IntentHandlerSavedState(parcel.readString())
                }

                override fun newArray(size: Int): Array<IntentHandlerSavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    private fun handleIntent(intent: Intent) {
        // Each missing piece (an unparseable intent, no action or no notification id) ends
        // handling without changing the stored id.
        val dataResult = NotificationIntentParser(intent).parse() ?: return
        val actionUser = dataResult.getAction() ?: return
        val notificationId = dataResult.getNotificationId() ?: return

        if (lastHandledNotificationId == notificationId) return

        // If a sheet already exists under the class-name tag, nothing happens and the id is not
        // recorded.
        if (baseFragmentActivity.getHostFragmentManager().findFragmentByTag(NotificationSheetFragment::class.java.name) == null) {
            // The id is recorded before showing, so a repeat of it is skipped until onNewIntent
            // clears it.
            lastHandledNotificationId = notificationId
            (
                NotificationSheetArgs.Builder()
                    .setAction(actionUser.name)
                    .setNotificationId(notificationId)
                    .setSubtype(dataResult.getSubtype()?.name)
                    .createDialog() as NotificationSheetFragment
                )
                .show(baseFragmentActivity.getHostFragmentManager(), NotificationSheetFragment::class.java.name)
        }
    }
    /**
     * Restoring the id makes an intent that was already handled before recreation a no-op in
     * handleIntent.
     */
    override fun restoreState(savedState: IntentHandlerSavedState) {
        lastHandledNotificationId = savedState.lastHandledNotificationId
    }

    override fun saveState(): IntentHandlerSavedState {
        return IntentHandlerSavedState(lastHandledNotificationId)
    }
}
