/*
 * Dialog fragment that takes the dialog built by its base class, clears one window flag on it, and
 * opens the sheet at ViewIds.bottomSheet fully expanded.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class ModalSheetDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).also {
        it.window?.clearFlags(65536)
        BottomSheetBehavior.from(it.findViewById<FrameLayout>(ViewIds.bottomSheet)).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
