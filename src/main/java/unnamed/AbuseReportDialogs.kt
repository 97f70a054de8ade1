/*
 * Builds the broadcast abuse-reporting UI. showReportOptions fills an action sheet with one
 * deferred task per safety category, and showAbuseSheet hides that sheet and opens a confirmation
 * dialog for the chosen category. The dialog's positive button runs a listener that files the
 * report through ApiManager.reportBroadcast; for the Other category it also passes the report to
 * SafetyActionsDelegate. The object holds no state, so every value reaches the listener lambdas
 * through method parameters.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.res.Resources
import androidx.appcompat.app.AlertDialog
import java.util.LinkedList
import tv.periscope.android.api.ApiManager

object AbuseReportDialogs {

    /**
     * Used only for SafetyCategory.Other; it captures the whole Broadcast, not just its id,
     * because reportAndNotify also needs the replay URL.
     */
    private fun createReportClickListener(
        apiManager: ApiManager,
        guestUserId: String?,
        timecodeSec: Long,
        broadcast: Broadcast,
        safetyActionsDelegate: SafetyActionsDelegate
    ): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { di, i ->
            reportAndNotify(apiManager, broadcast, guestUserId, timecodeSec, safetyActionsDelegate, di, i)
        }
    }

    private fun reportAndNotify(
        apiManager: ApiManager,
        broadcast: Broadcast,
        guestUserId: String?,
        timecodeSec: Long,
        safetyActionsDelegate: SafetyActionsDelegate,
        dialog: DialogInterface,
        which: Int
    ) {
        // The report is always filed as Other here; the delegate then gets the guest id as
        // subject, or the broadcast's replay URL when the guest id is null.
        apiManager.reportBroadcast(broadcast.id(), SafetyCategory.Other, guestUserId, timecodeSec)
        safetyActionsDelegate.handleReport(
            guestUserId ?: broadcast.getReplayUrl(),
            null,
            null,
            broadcast.id(),
            null,
            SafetyActionsDelegate.Source.REPORT_SHEET
        )
    }

    /**
     * Listener for every category except Other; it only files the report with the given category
     * and makes no delegate call.
     */
    private fun createAbuseClickListener(
        apiManager: ApiManager,
        broadcastId: String,
        abuseType: SafetyCategory,
        guestUserId: String?,
        timecodeSec: Long
    ): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { di, i ->
            reportAbuse(apiManager, broadcastId, abuseType, guestUserId, timecodeSec, di, i)
        }
    }

    private fun reportAbuse(
        apiManager: ApiManager,
        broadcastId: String,
        abuseType: SafetyCategory,
        guestUserId: String?,
        timecodeSec: Long,
        dialog: DialogInterface,
        which: Int
    ) {
        apiManager.reportBroadcast(broadcastId, abuseType, guestUserId, timecodeSec)
    }

    private fun showAbuseDialog(
        title: Int,
        message: String,
        positiveText: String,
        positiveButtonRes: Int,
        listener: DialogInterface.OnClickListener,
        activity: Activity
    ) {
        // The Int named title becomes the Builder's theme, the string named message becomes the
        // dialog title and positiveText the body; Cancel has a null listener.
        AlertDialog.Builder(activity, title)
            .setTitle(message)
            .setMessage(positiveText)
            .setPositiveButton(positiveButtonRes, listener)
            .setNegativeButton(android.R.string.cancel, null)
            .u()
    }

    @JvmStatic
    fun showReportOptions(
        broadcastId: String,
        guestName: String?,
        guestUserId: String?,
        currentTimecodeSec: Long,
        resources: Resources,
        playModeType: PlayMode,
        broadcastInfoDelegate: BroadcastInfoDelegate,
        actionSheetDelegate: Event2,
        isMine: Boolean
    ) {

        // Insertion order fixes the order in which tasks reach showActionSheet; all tasks share
        // the broadcast, timecode and guest values and differ only in category and label.
        val tasks = LinkedList<DeferredActionTask>()
        tasks.add(DeferredActionTask(broadcastId, broadcastInfoDelegate, SafetyCategory.SelfHarm, currentTimecodeSec, guestUserId, guestName, IntersectionsStrings.selfHarm, false))
        tasks.add(DeferredActionTask(broadcastId, broadcastInfoDelegate, SafetyCategory.Violence, currentTimecodeSec, guestUserId, guestName, IntersectionsStrings.violence, false))
        tasks.add(DeferredActionTask(broadcastId, broadcastInfoDelegate, SafetyCategory.Harassment, currentTimecodeSec, guestUserId, guestName, IntersectionsStrings.harassment, false))
        tasks.add(DeferredActionTask(broadcastId, broadcastInfoDelegate, SafetyCategory.SexualContent, currentTimecodeSec, guestUserId, guestName, IntersectionsStrings.sexualContent, false))
        tasks.add(DeferredActionTask(broadcastId, broadcastInfoDelegate, SafetyCategory.CSE, currentTimecodeSec, guestUserId, guestName, IntersectionsStrings.childSafety, false))
        tasks.add(DeferredActionTask(broadcastId, broadcastInfoDelegate, SafetyCategory.PrivateInfo, currentTimecodeSec, guestUserId, guestName, IntersectionsStrings.privateInfo, false))
        // Other is added only when isMine, and only this task passes an extra color resource and
        // true as its last argument.
        if (isMine) {
            tasks.add(DeferredActionTask(broadcastId, broadcastInfoDelegate, SafetyCategory.Other, currentTimecodeSec, guestUserId, guestName, IntersectionsStrings.other, ColorRes2.otherOptionColor, true))
        }
        val currentTime = DurationFormatter2.timeFormat(currentTimecodeSec)
        actionSheetDelegate.showActionSheet(
            AbuseReportStrings.getSheetTitle(resources, currentTime, playModeType, guestUserId),
            tasks,
            ActionSheetOptions.Companion.createDefault()
        )
    }

    @JvmStatic
    fun showAbuseSheet(
        activity: Activity,
        apiManager: ApiManager,
        actionSheetDelegate: Event2,
        username: String?,
        guestUserId: String?,
        abuseType: SafetyCategory,
        broadcast: Broadcast,
        timecodeSec: Long,
        safetyActionsDelegate: SafetyActionsDelegate
    ) {
        val resources = activity.getResources()
        actionSheetDelegate.hideActionSheet()
        val title = AbuseReportStrings.getDialogTitle(resources, abuseType)
        val message = AbuseReportStrings.getDialogMessage(resources, username, abuseType)
        val listener: DialogInterface.OnClickListener
        // Example: Violence takes the first branch and, on confirm, reports Violence for
        // broadcast.id(); Other takes the second branch, which reports Other and also calls
        // handleReport.
        if (abuseType != SafetyCategory.Other) {
            val broadcastId = broadcast.id()
            listener = createAbuseClickListener(apiManager, broadcastId, abuseType, guestUserId, timecodeSec)
        } else {
            listener = createReportClickListener(apiManager, guestUserId, timecodeSec, broadcast, safetyActionsDelegate)
        }
        // The button label resource is picked per category; DialogThemes.reportDialog is the theme
        // passed to showAbuseDialog.
        val positiveButton = AbuseReportStrings.getPositiveButtonRes(abuseType)
        showAbuseDialog(DialogThemes.reportDialog, title, message, positiveButton, listener, activity)
    }
}
