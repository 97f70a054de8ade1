/*
 * Shows in-app messages through DataViewFactory, either inside a view it picks or in a dialog. For
 * view messages, findToastTarget runs on every call, so the target follows whichever tagged sheet
 * dialog is showing at that moment. If none is showing, it falls back to the activity's content
 * view. Simple text messages get a long timeout and an optional icon.
 */
package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * This class is responsible for showing in-app messages on the spaces UI the right
 * element. This class needs to check if we are showing some dialog or presenting any modal
 * and put the in-app messages of top of it.
 */
class ToastPresenter2(private val baseFragmentActivity: HostActivity) {
    private fun findToastTarget(): View {
        val fm = baseFragmentActivity.supportFragmentManager
        // The activity content view is the fallback whenever no tagged sheet dialog qualifies.
        var view: View = baseFragmentActivity.findViewById(android.R.id.content)

        val profileDialogFragment = fm.findFragmentByTag("TAG_ROOM_PROFILE_SHEET_FRAGMENT")
        val createRoomFragment = fm.findFragmentByTag("TAG_ROOM_CREATION_SHEET_FRAGMENT")
        val scheduledDetailsFragment =
            fm.findFragmentByTag("TAG_ROOM_SCHEDULED_DETAILS_SHEET_FRAGMENT")
        val spaceReplayFragment = fm.findFragmentByTag("TAG_ROOM_REPLAY_SHEET_FRAGMENT")
        // Checked in a fixed order, and the first showing dialog wins. If both the profile and
        // replay sheets are showing, the profile sheet is the target.
        if (profileDialogFragment != null && isDialogShowing(profileDialogFragment)) {
            // If the dialog has no content view, the fallback view stays in use.
            view = (profileDialogFragment as? DialogFragment)?.dialog?.findViewById<View>(android.R.id.content)
                ?: view
        } else if (createRoomFragment != null && isDialogShowing(createRoomFragment)) {
            view = (createRoomFragment as? DialogFragment)?.dialog?.findViewById<View>(android.R.id.content)
                ?: view
        } else if (scheduledDetailsFragment != null && isDialogShowing(scheduledDetailsFragment)) {
            view = (scheduledDetailsFragment as? DialogFragment)?.dialog?.findViewById<View>(android.R.id.content)
                ?: view
        } else if (spaceReplayFragment != null && isDialogShowing(spaceReplayFragment)) {
            view = (spaceReplayFragment as? DialogFragment)?.dialog?.findViewById<View>(android.R.id.content)
                ?: view
        }
        return view
    }

    private fun isDialogShowing(fragment: Fragment): Boolean {
        // A fragment that is not a DialogFragment never counts as showing.
        val dialogFragment = fragment as? DialogFragment ?: return false
        val dialog = dialogFragment.dialog
        return dialog != null && dialog.isShowing
    }

    fun showMessage(message: String, icon: Int? = null) {
        showInAppMessage(
            SystemInAppMessageData(
                message, Timeout.Long, "", icon
            )
        )
    }

    /**
     * Goes straight to DataViewFactory.showInDialog and skips findToastTarget.
     */
    fun showDialogMessage(message: String, icon: Int? = null) {
        val inAppMessageData = SystemInAppMessageData(
            message, Timeout.Long, "", icon
        )
        DataViewFactory.showInDialog(inAppMessageData)
    }

    /**
     * Resolves the target at call time, so a sheet opened after this presenter was created is
     * still found.
     */
    fun showMessageData(messageData: SocialInAppMessageData) {
        DataViewFactory.showInView(messageData, findToastTarget())
    }
    fun showInAppMessage(inAppMessageData: SystemInAppMessageData) {
        DataViewFactory.showInView(inAppMessageData, findToastTarget())
    }
}
