/*
 * Opens a bottom-sheet dialog fully expanded: onCreateDialog makes the sheet skip its collapsed
 * state, then onResume, once the dialog exists, sets it to expanded. Both steps look up the
 * behavior on the dialog's standard sheet container, and BottomSheetBehavior.from throws if that
 * view carries no behavior.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ExpandedBottomSheetFragment2 : BaseDialogFragment() {
    private fun getBottomSheetBehavior(dialog: Dialog): BottomSheetBehavior<FrameLayout> {
        val bottomSheet = dialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet // bottom sheet container of the dialog
        )
        return BottomSheetBehavior.from(bottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            getBottomSheetBehavior(this).setSkipCollapsed(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // The cast throws if no dialog exists when onResume runs.
        val dialog = this.dialog as Dialog
        getBottomSheetBehavior(dialog).setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
