/*
 * Builds the base bottom sheet dialog, then clears window flag 65536 and sets the sheet behaviour
 * to the expanded state.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ExpandedBottomSheetFragment3 : BaseBottomSheetFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.clearFlags(65536)
            // BottomSheetBehavior.from throws unless the found view carries a BottomSheetBehavior
            // inside a CoordinatorLayout.
            findViewById<FrameLayout>(R.id.bottom_sheet).let {
                BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }
}
