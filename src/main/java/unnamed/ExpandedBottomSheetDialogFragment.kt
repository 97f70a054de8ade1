/*
 * Builds the base dialog, then sets the state of its bottom sheet before the dialog is shown.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet dialog fragment whose sheet opens expanded.
 */
class ExpandedBottomSheetDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Clears the inset-decor layout flag only if the dialog has a window.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR)
        // BottomSheetBehavior.from throws if the found view has no bottom sheet behavior attached.
        BottomSheetBehavior.from(dialog.findViewById<FrameLayout>(ViewIds.bottomSheet))
            .setState(3)
        return dialog
    }
}
