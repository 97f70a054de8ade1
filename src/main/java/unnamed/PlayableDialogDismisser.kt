/*
 * Adapts a DialogFragment to ActivityFinishable, so finish dismisses the dialog.
 */
package unnamed

import androidx.fragment.app.DialogFragment

class PlayableDialogDismisser(
    private val playableDialog: DialogFragment
) : ActivityFinishable {

    override fun finish() {
        playableDialog.dismiss()
    }
}
