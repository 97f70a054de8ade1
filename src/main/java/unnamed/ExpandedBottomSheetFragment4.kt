/*
 * Dialog fragment whose bottom sheet is switched to the expanded state as soon as the dialog is
 * created.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ExpandedBottomSheetFragment : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.clearFlags(65536)
        // Finds the sheet's container by id inside the new dialog, then forces its behavior to
        // expanded before the dialog is returned.
        val bottomSheetBehavior = BottomSheetBehavior.from(dialog.findViewById<FrameLayout>(ViewIds.bottom_sheet))
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    companion object
}
